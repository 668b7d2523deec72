/*
 * Sends a draw_ad event for a raw ad: AdEventFactory2 creates the event, the refer value and
 * optional parameters are added, and then it is sent.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.Map;

public final class AdEventReporter2 {

    public static final int DEFAULT_VALUE = 0;

    public static void reportDrawAdEvent(String event, String referValue, AwemeRawAd rawAd, Map optionalParams) {
        AdEventBuilder2 eventBuilder = AdEventFactory2.createEvent("draw_ad", event, rawAd);
        eventBuilder.setParam(referValue, "refer");
        eventBuilder.addParams(optionalParams);
        eventBuilder.send();
    }
}
