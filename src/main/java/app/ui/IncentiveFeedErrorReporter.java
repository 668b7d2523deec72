/*
 * Sends an incentive_feed_err_monitor JSON event with an error code, message, banner type and
 * region through the touch-point bridge.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class IncentiveFeedErrorReporter {
    public static final IncentiveFeedErrorReporter INSTANCE = new IncentiveFeedErrorReporter();

    public static void reportError(int i, int i2, String str) {
        Object obj;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("code", i);
            jSONObject.put("errMsg", str);
            jSONObject.put("bannerType", i2);
            // Region comes from the WatchTaskHost returned by getCachedTask(0); a null region
            // removes the key, so the event then has no region.
            WatchTaskHost watchTaskHost = (WatchTaskHost) ActivityStack.INSTANCE.getCachedTask(0);
            if (watchTaskHost != null) {
                obj = watchTaskHost.getRegion();
            } else {
                obj = null;
            }
            jSONObject.put("region", obj);
        } catch (JSONException e) {
            ExceptionLogger.log(e);
        }
        TouchPointBridge touchPointBridge = ActivityStack.INSTANCE.getTouchPointBridge();
        // Without a bridge the event is dropped.
        if (touchPointBridge != null) {
            touchPointBridge.logJsonEvent("incentive_feed_err_monitor", jSONObject);
        }
    }
}
