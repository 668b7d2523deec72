/*
 * When the dialog is cancelled, builds an ad event from the stored tag and the post's raw ad, adds
 * the banner_cancel and refer parameter pair, then sends it.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Reports a banner cancel as an "otherclick" ad event.
 */
public final class BannerCancelListener implements DialogInterface.OnCancelListener {
    public final String eventTag;
    public final Aweme aweme;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The aweme passed to the constructor must be non-null, since its raw ad is read here
        // directly.
        AdEventBuilder adEventBuilder = AdEventFactory.create(eventTag, "otherclick", aweme.getAwemeRawAd());
        adEventBuilder.appendParam("banner_cancel", "refer");
        adEventBuilder.send();
    }

    public BannerCancelListener(String bannerEventTag, Aweme aweme2) {
        this.eventTag = bannerEventTag;
        this.aweme = aweme2;
    }
}
