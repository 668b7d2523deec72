/*
 * Builds a "draw_ad" ad event from the raw ad and label, adds the refer and duration values under
 * the keys "refer" and "duration", then sends it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

@StrategyMarker
public final class AdEventLogger {
    public static final AdEventLogger INSTANCE = new AdEventLogger();

    public static void logDrawAd(AwemeRawAd awemeRawAd, String label, String refer, Long duration) {
        AdEventBuilder2 createEvent = AdEventFactory2.createEvent("draw_ad", label, awemeRawAd);
        createEvent.putString(refer, "refer");
        createEvent.putLong(duration, "duration");
        createEvent.send();
    }
}
