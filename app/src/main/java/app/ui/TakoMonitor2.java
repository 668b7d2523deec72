/*
 * Sends one timing event from the shared MonitorStats and then clears it. reportAndReset sends
 * tako_multi_template_monitor only when all three timestamps are non-negative. It then puts every
 * field back to -1, so the next measurement starts fresh. Callers must set the start, view-created
 * and load-start times before calling it.
 */
package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

public final class TakoMonitor2 {

    public static final TakoMonitor2 INSTANCE = new TakoMonitor2();
    public static final MonitorStats stats = new MonitorStats();

    public static void reportAndReset() {
        try {
            MonitorStats monitorStats = stats;
            long currentTimeMillis = System.currentTimeMillis();
            long startTime = monitorStats.startTimeMillis;
            // Example: start 1000, view created 1300, load start 1400 and now 2000 give load_time
            // 600, view_created_time 300 and total_time 1000.
            if (startTime >= 0L) {
                long viewCreatedTime = monitorStats.viewCreatedTimeMillis;
                if (viewCreatedTime >= 0L) {
                    long loadStartTime = monitorStats.loadStartMillis;
                    if (loadStartTime >= 0L && currentTimeMillis >= 0L) {
                        JSONObject params = new JSONObject();
                        params.put("load_time", currentTimeMillis - loadStartTime);
                        params.put("view_created_time", viewCreatedTime - startTime);
                        params.put("total_time", currentTimeMillis - startTime);
                        params.put("granted_status", monitorStats.grantedStatus);
                        AppLogNewUtils.onEventV3("tako_multi_template_monitor", params);
                    }
                }
            }
            // Also reached when a timestamp is missing, so a partial measurement is dropped rather
            // than mixed into the next report.
            monitorStats.startTimeMillis = -1L;
            monitorStats.viewCreatedTimeMillis = -1L;
            monitorStats.loadStartMillis = -1L;
            monitorStats.grantedStatus = -1;
        } catch (Throwable throwable) {
            // Any failure, including a checked JSONException, leaves through rethrow unwrapped. If
            // it happens before the reset lines, the stale values stay.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
