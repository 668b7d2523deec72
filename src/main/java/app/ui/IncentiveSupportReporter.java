/*
 * Reports a support flow's outcome. reportMonitor sends a monitor event with status, elapsed
 * seconds, region and stage, and reportResult logs a result event with pid, status and stage. pid
 * and startTime are static fields that IncentiveTaskLambda sets when it opens the dialog, so both
 * reports depend on that having run.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class IncentiveSupportReporter {
    public static final IncentiveSupportReporter INSTANCE = new IncentiveSupportReporter();
    public static String pid;
    public static long startTime;

    public static void reportMonitor(SupportResult result) {
        // Whole seconds, truncated: 2500 ms gives 2. If startTime is still 0, this is the number
        // of seconds since the epoch.
        long currentTimeMillis = (System.currentTimeMillis() - startTime) / 1000;
        int status = result.success;
        int duration = (int) currentTimeMillis;
        String stage = result.stage;
        JSONObject monitorData = new JSONObject();
        try {
            monitorData.put("status", status);
            monitorData.put("duration", duration);
            WatchTaskHost host = (WatchTaskHost) IncentiveManagerHolder.INSTANCE.getProxy(0);
            // Without a host at proxy 0, the region is put as null, which removes the key from the
            // JSONObject.
            monitorData.put("region", host != null ? host.getRegion() : null);
            monitorData.put("stage", stage);
        } catch (JSONException e) {
            // report whatever fields were set
        }
        TouchPointBridge api = IncentiveManagerHolder.INSTANCE.getApiProxy();
        // Without an api proxy, the monitor event is dropped.
        if (api != null) {
            api.monitorEvent("incentive_support_monitor", monitorData);
        }
    }

    public static void reportResult(SupportResult result) {
        TouchPointBridge api = IncentiveManagerHolder.INSTANCE.getApiProxy();
        if (api == null) return;
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("inc_pid", pid);
        // Values are strings; a null pid or stage is stored as a null map value.
        linkedHashMap.put("status", String.valueOf(result.success));
        linkedHashMap.put("stage", result.stage);
        api.logEvent("incentive_support_result", linkedHashMap);
    }
}
