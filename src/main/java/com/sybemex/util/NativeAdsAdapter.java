/*
 * Shows Facebook native ads in a RecyclerView, one row per NativeAd in the supplied list.
 * onCreateViewHolder inflates the native_main layout, and the holder looks up the row's views
 * once. onBindViewHolder then fills the text and icon from the ad at that position, links the ad
 * to the row for clicks and adds an AdChoices view.
 */
package com.sybemex.util;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.lwp.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdsAdapter extends RecyclerView.Adapter<NativeAdsAdapter.NativeAdItemHolder> implements View.OnClickListener {

    Activity activity;

    ArrayList<NativeAd> nativeAds;

    /**
     * Keeps the passed list itself, not a copy, so the caller's later changes show up on the next
     * count or bind.
     */
    public NativeAdsAdapter(Activity activity, ArrayList<NativeAd> nativeAds) {
        this.nativeAds = nativeAds;
        this.activity = activity;
    }

    @Override
    public NativeAdItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params from the row's XML apply.
        return new NativeAdItemHolder(LayoutInflater.from(activity).inflate(R.layout.native_main, parent, false));
    }

    @Override
    public void onBindViewHolder(NativeAdItemHolder holder, int position) {

        holder.txtNativeAdTitle.setText(nativeAds.get(position).getAdTitle());
        holder.txtNativeAdButtonTitle.setText(nativeAds.get(position).getAdCallToAction());
        holder.socialContext.setText(nativeAds.get(position).getAdSocialContext());
        holder.adBody.setText(nativeAds.get(position).getAdBody());
        NativeAd.Image adIcon = nativeAds.get(position).getAdIcon();
        NativeAd.downloadAndDisplayImage(adIcon, holder.nativeIcon);

        // Only the title, call-to-action and icon are clickable; the social context and body text
        // are left out.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(holder.txtNativeAdTitle);
        clickableViews.add(holder.txtNativeAdButtonTitle);
        clickableViews.add(holder.nativeIcon);

        // Ties the ad to the row's image holder, and only the views in clickableViews trigger the
        // ad's click.
        nativeAds.get(position).registerViewForInteraction(holder.rlNativeAdImageHolder, clickableViews);

        // AdChoices icon shown in its own holder
        View mustView = new AdChoicesView(activity, nativeAds.get(position), true);
        if (mustView != null) {
            // Rows are recycled, so the AdChoices view from an earlier bind is removed first;
            // otherwise they would pile up.
            holder.rlMustViewHolder.removeAllViews();
            holder.rlMustViewHolder.addView(mustView);
        }
    }

    @Override
    public int getItemCount() {
        // One row per ad, with no other item types.
        return nativeAds.size();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Looks up each row's views once when the row is inflated, so binding does not search the view
     * tree again.
     */
    class NativeAdItemHolder extends RecyclerView.ViewHolder {

        ImageView nativeIcon;
        TextView txtNativeAdButtonTitle;
        TextView txtNativeAdSponsored;
        TextView socialContext;
        TextView adBody;
        TextView txtNativeAdTitle;
        RelativeLayout rlNativeAdImageHolder , rlMustViewHolder , llNativeItemRoot;

        public NativeAdItemHolder(View itemView) {
            super(itemView);

            nativeIcon = itemView.findViewById(R.id.nativeIcon);
            txtNativeAdButtonTitle = itemView.findViewById(R.id.nativeAdButtonTitle);
            txtNativeAdSponsored = itemView.findViewById(R.id.sponsorLabel);
            socialContext = itemView.findViewById(R.id.socialContent);
            adBody = itemView.findViewById(R.id.adBody);
            txtNativeAdTitle = itemView.findViewById(R.id.txtNativeAdTitle);
            rlNativeAdImageHolder = itemView.findViewById(R.id.rlNativeAdImageHolder);
            rlMustViewHolder = itemView.findViewById(R.id.rlMustViewHolder);
            llNativeItemRoot = itemView.findViewById(R.id.llNativeItemRoot);

        }
    }

}
