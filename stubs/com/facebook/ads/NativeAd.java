// Stand-in for the Audience Network SDK (an ad service): an ad is made from its fields.
package com.facebook.ads;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class NativeAd {

    public static class Image {
        final String url;

        Image(String url) { this.url = url; }
    }

    final String title, callToAction, socialContext, body, link;
    final Image icon;

    /**
     * The SDK's constructor takes a context and placement ID and loads these fields; this stub
     * receives them directly and makes no request.
     */
    public NativeAd(String title, String callToAction, String socialContext, String body, String iconUrl, String link) {
        this.title = title;
        this.callToAction = callToAction;
        this.socialContext = socialContext;
        this.body = body;
        this.icon = new Image(iconUrl);
        this.link = link;
    }

    public String getAdTitle() { return title; }

    public String getAdCallToAction() { return callToAction; }

    public String getAdSocialContext() { return socialContext; }

    public String getAdBody() { return body; }

    public Image getAdIcon() { return icon; }

    public static void downloadAndDisplayImage(Image image, ImageView view) {
        try (InputStream in = new URL(image.url).openStream()) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // An unreadable icon leaves the view as it was.
        }
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
        }
    }
}
