/*
 * On a true result, reports deeplink_opened for the captured ad through
 * AdOpenHelper2.reportLandingAd; a false result sends nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class DeeplinkOpenedCallback implements AdResultCallback {
    public final AwemeRawAd ad;

    public DeeplinkOpenedCallback(AwemeRawAd awemeRawAd) {
        this.ad = awemeRawAd;
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
            AdOpenHelper2.reportLandingAd(AppContextHolder20.get(), "deeplink_opened", this.ad);
        }
    }
}
