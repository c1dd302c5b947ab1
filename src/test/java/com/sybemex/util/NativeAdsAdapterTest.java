/*
 * Tests NativeAdsAdapter under Robolectric by putting it in a RecyclerView over a list of ads that
 * the tests grow. show() appends ads, refreshes and lays out the list, then returns the holder at
 * the requested position. The tests check which rows exist, the bound text and icon, the views
 * that open the ad's link and the AdChoices container.
 */
package com.sybemex.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.ads.NativeAd;
import com.sybemex.util.NativeAdsAdapter.NativeAdItemHolder;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsAdapterTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own activity, ad list and
     * RecyclerView.
     */
    Activity activity = Robolectric.setupActivity(Activity.class);
    ArrayList<NativeAd> ads = new ArrayList<>();
    RecyclerView list = new RecyclerView(activity);

    {
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new NativeAdsAdapter(activity, ads));
    }

    NativeAdItemHolder show(int count, int row) {
        // Starts at ads.size(), so later calls only append missing ads; a smaller count removes
        // nothing.
        for (int i = ads.size(); i < count; i++) {
            ads.add(new NativeAd("t" + i, "c" + i, "s" + i, "b" + i, "file:src/test/resources/icon" + i + ".png", "ad:" + i));
        }
        list.getAdapter().notifyDataSetChanged();
        // RecyclerView creates holders only during layout, so without measure and layout
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 500, 500);
        return (NativeAdItemHolder) list.findViewHolderForAdapterPosition(row);
    }

    @Test
    public void rows() {
        // With no ads, layout creates no rows, so position 0 has no holder.
        assertNull(show(0, 0));
        show(2, 1);
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void rowContent() {
        NativeAdItemHolder row = show(2, 1);
        // "Sponsored" is not among the ad's fields, so the adapter must supply that label itself.
        assertEquals("t1c1s1b1Sponsored", "" + row.txtNativeAdTitle.getText() + row.txtNativeAdButtonTitle.getText()
                + row.socialContext.getText() + row.adBody.getText() + row.txtNativeAdSponsored.getText());
        // The icon comes from icon1.png through a file URL, so a width matching that image shows
        // it was decoded and shown.
        assertEquals(2, ((BitmapDrawable) row.nativeIcon.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void clicks() {
        NativeAdItemHolder row = show(2, 1);
        for (View view : new View[] {row.txtNativeAdTitle, row.txtNativeAdButtonTitle, row.nativeIcon}) {
            view.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass checks only the
            // click just made.
            assertEquals("ad:1", shadowOf(activity).getNextStartedActivity().getDataString());
        }
        // performClick returns false when no listener is set, so the body and social context must
        // stay unregistered.
        assertFalse(row.adBody.performClick() || row.socialContext.performClick());
    }

    @Test
    public void adChoices() {
        NativeAdItemHolder row = show(2, 0);
        // Binding the same holder a second time must still leave one child, so a rebind cannot
        // stack AdChoices views.
        list.getAdapter().bindViewHolder(row, 1);
        assertEquals(1, row.rlMustViewHolder.getChildCount());
    }
}
