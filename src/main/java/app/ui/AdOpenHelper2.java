/*
 * Static helpers that log ad-open steps and schedule delayed AdResultCallbacks. openAd notifies
 * the listener, then queues a five-second result callback and, when an ad is held in AdDataHolder,
 * a deeplink_opened check after a configured delay; openDrawAdUrl logs open_url_app and queues its
 * own five-second callback. The deeplink callbacks report back through reportLandingAd.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class AdOpenHelper2 {
    public static final int defaultFlag = 0;

    public static void openAd(AdOpenListener adOpenListener, String url, boolean primary, boolean secondary, Boolean prepareState, boolean skipTracking) {
        if (adOpenListener != null) {
            adOpenListener.onPrepare(primary, url, prepareState);
        }
        // When skipTracking is true only onPrepare runs and nothing is scheduled.
        if (skipTracking) {
            return;
        }
        postAfterFiveSeconds(new AdOpenResultCallback(adOpenListener, url, primary, secondary));
        AwemeRawAd awemeRawAd = AdDataHolder.ad;
        // The deeplink_opened follow-up needs the current ad; with none held, only the five-second
        // result is queued.
        if (awemeRawAd == null) {
            return;
        }
        postAfterAdDelay(new DeeplinkOpenedCallback(awemeRawAd));
    }

    public static void reportLandingAd(Context context, String label, AwemeRawAd awemeRawAd) {
        // Either null input means nothing is logged.
        if (context == null || awemeRawAd == null) {
            return;
        }
        AdModelBuilder modelBuilder = new AdModelBuilder();
        modelBuilder.ad = awemeRawAd;
        modelBuilder.flag = false;
        AdEventModel type = modelBuilder.build();
        AdEventLogger3.log("landing_ad", label, type, awemeRawAd);
        // The label is logged twice: through AdEventLogger3 with the built model, and as an
        // immediate landing_ad event.
        AdEventFactory2.create("landing_ad", label, awemeRawAd).sendNow();
    }

    public static void openDrawAdUrl(String enterFrom, String appUrl, boolean isFallback) {
        AwemeRawAd awemeRawAd = AdDataHolder.ad;
        if (awemeRawAd == null) {
            return;
        }
        AdEventBuilder2 event = AdEventFactory2.create("draw_ad", "open_url_app", awemeRawAd);
        event.put(appUrl, "app_url");
        event.put(enterFrom, "enter_from");
        event.send();
        postAfterFiveSeconds(new DrawAdDeeplinkCallback(awemeRawAd, appUrl, enterFrom, isFallback));
    }

    public static void postAfterFiveSeconds(AdResultCallback callback) {
        TaskExecutor9.delay(5000L).continueWith(new TaskContinuation4(callback, 4));
    }

    public static void postAfterAdDelay(AdResultCallback callback) {
        // The config value is in seconds; for example 3 becomes a 3000 ms delay, and multiplying
        // by 1000L keeps the product a long.
        TaskExecutor9.delay(((Number) AdDelayConfig.delaySeconds.getValue()).intValue() * 1000L)
                .continueWith(new TaskContinuation4(callback, 5));
    }
}
