/*
 * Reports the time from application init to room entry, together with the caller's source label,
 * under a fixed event name. A static flag makes later calls return at once after a report.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdkapi.host.IHostAppContext;

import org.json.JSONException;
import org.json.JSONObject;

/* Report cold-start-to-enter-room timing (called once at first room enter) */
public final class ColdStartTracker {
    public static boolean reported = false;

    public static void reportColdStart(String source) {
        if (reported) return;
        // Both values come from the same millisecond timeline as uptimeMillis. For example, an
        // init time of 1200 and an uptime of 4700 give a cost_time of 3500.
        long costTime  = SystemClock.uptimeMillis() - ServiceLocator.get(IHostAppContext.class).getApplicationInitTime();
        JSONObject model = new JSONObject();
        // A JSONException from put is swallowed, and the model is sent with whatever keys were
        // already added.
        try {
            model.put("cost_time",     costTime);
            model.put("invoke_resource", source);
        } catch (JSONException je) {
            // JSONException — ignore, use partial model
        }
        ErrorReporter.report(0, "ttlive_cold_start_to_enter_room_all", model);
        // The flag is set only after report returns, so if report throws, the flag stays false and
        // a later call tries again.
        reported = true;
    }
}
