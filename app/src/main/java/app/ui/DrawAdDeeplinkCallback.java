/*
 * Reports the outcome of opening a draw ad's app URL as a deeplink_success or deeplink_failed
 * event in the draw_ad category, both carrying app_url and enter_from; AdOpenHelper2.openDrawAdUrl
 * schedules it five seconds after it logs open_url_app.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class DrawAdDeeplinkCallback implements AdResultCallback {
    public final AwemeRawAd ad;
    public final String appUrl;
    public final String category = "draw_ad";
    public final String enterFrom;
    public final boolean isFallback;

    public DrawAdDeeplinkCallback(AwemeRawAd awemeRawAd, String appUrl, String enterFrom, boolean isFallback) {
        this.ad = awemeRawAd;
        this.appUrl = appUrl;
        this.enterFrom = enterFrom;
        this.isFallback = isFallback;
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
            AdEventBuilder2 event = AdEventFactory2.create(this.category, "deeplink_success", this.ad);
            event.put(this.appUrl, "app_url");
            event.put(this.enterFrom, "enter_from");
            event.send();
            // The return keeps a success from also sending the failed event.
            return;
        }
        AdEventBuilder2 failedEvent = AdEventFactory2.create(this.category, "deeplink_failed", this.ad);
        failedEvent.put(this.appUrl, "app_url");
        // Only the failure event has fail_reason, which records isFallback as 1 or 0.
        failedEvent.put(this.isFallback ? 1 : 0, "fail_reason");
        failedEvent.put(this.enterFrom, "enter_from");
        failedEvent.send();
    }
}
