/*
 * Builds and sends two JSON monitor events for Lynx feed cards through the touch-point bridge:
 * load errors, which include a duration, and insert errors, which do not. Both carry code, scheme,
 * an optional message and the region from the WatchTaskHost returned by getCachedTask(0).
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class LynxFeedMonitor {
    public static final LynxFeedMonitor INSTANCE = new LynxFeedMonitor();

    public static void reportLoadError(int i, String str, long j, String str2) {
        // A null scheme drops the report entirely, before any JSON is built.
        if (str == null) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("code", i);
            // errMsg is added only when present, so a null message leaves the key out.
            if (str2 != null) {
                jSONObject.put("errMsg", str2);
            }
            jSONObject.put("scheme", str);
            jSONObject.put("duration", j);
            WatchTaskHost watchTaskHost = (WatchTaskHost) ActivityStack.INSTANCE.getCachedTask(0);
            // A null region removes the key rather than storing null.
            jSONObject.put("region", watchTaskHost != null ? watchTaskHost.getRegion() : null);
        } catch (JSONException e) {
            ExceptionLogger.log(e);
        }
        TouchPointBridge touchPointBridge = ActivityStack.INSTANCE.getTouchPointBridge();
        // Events are dropped when no bridge is available.
        if (touchPointBridge != null) {
            touchPointBridge.logJsonEvent("incentive_lynx_feed_load_monitor", jSONObject);
        }
    }

    public static void reportInsertError(int i, String str, String str2) {
        if (str == null) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("code", i);
            if (str2 != null) {
                jSONObject.put("errMsg", str2);
            }
            jSONObject.put("scheme", str);
            WatchTaskHost watchTaskHost = (WatchTaskHost) ActivityStack.INSTANCE.getCachedTask(0);
            jSONObject.put("region", watchTaskHost != null ? watchTaskHost.getRegion() : null);
        } catch (JSONException e) {
            ExceptionLogger.log(e);
        }
        TouchPointBridge touchPointBridge = ActivityStack.INSTANCE.getTouchPointBridge();
        if (touchPointBridge != null) {
            touchPointBridge.logJsonEvent("incentive_lynx_feed_insert_monitor", jSONObject);
        }
    }
}
