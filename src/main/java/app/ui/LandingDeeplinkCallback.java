/*
 * Reports a landing-page deeplink result: success sends landing_deeplink_success and, when a
 * session state exists, calls AdSessionReporter.report for the ad; failure sends
 * landing_deeplink_failed.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class LandingDeeplinkCallback implements AdResultCallback {
    public final AwemeRawAd ad;

    public LandingDeeplinkCallback(AwemeRawAd awemeRawAd) {
        this.ad = awemeRawAd;
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
            AdOpenHelper2.reportLandingAd(AppContextHolder20.get(), "landing_deeplink_success", this.ad);
            // The session state is read twice; either null read stops before the session report,
            // after the success event is already sent.
            if (AdPreloadServiceAccessor.getSessionState() == null) {
                return;
            }
            AdSessionState adSessionState = AdPreloadServiceAccessor.getSessionState();
            if (adSessionState == null) {
                return;
            }
            AdSessionReporter.report(this.ad);
            return;
        }
        AdOpenHelper2.reportLandingAd(AppContextHolder20.get(), "landing_deeplink_failed", this.ad);
    }
}
