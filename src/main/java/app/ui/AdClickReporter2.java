/*
 * Sends one direct_openpage_ad click event for the target's host model, tagged with click_type
 * slide or click. A null target or a null host model sends nothing.
 */
package app.ui;

import java.util.HashMap;

public final class AdClickReporter2 {
    public static final int DEFAULT_VALUE = 0;

    public static void reportClick(AdEventTarget adEventTarget, boolean z) {
        Object hostModel;
        if (!(adEventTarget == null || (hostModel = adEventTarget.getHostModel()) == null)) {
            HashMap customAdExtraDataParams = adEventTarget.getCustomAdExtraDataParams();
            String str = "slide";
            String str2 = "click_type";
            if (!z) {
                str = "click";
            }
            // The tag is written into the map the target returns, and that same map is passed into
            // the event.
            customAdExtraDataParams.put(str2, str);
            AdOpenPageEvent adOpenPageEvent = new AdOpenPageEvent("direct_openpage_ad", "click", "page", customAdExtraDataParams);
            adEventTarget.trackEvent(adOpenPageEvent, hostModel);
        }
    }
}
