/*
 * Behaves like DeeplinkOpenedCallback: a true result reports deeplink_opened for the captured ad
 * through reportLandingAd, a false one nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class DeeplinkOpenedTracker implements AdResultCallback {
    public final AwemeRawAd ad;

    public DeeplinkOpenedTracker(AwemeRawAd awemeRawAd) {
        this.ad = awemeRawAd;
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
            AdOpenHelper2.reportLandingAd(AppContextHolder20.get(), "deeplink_opened", this.ad);
        }
    }
}
