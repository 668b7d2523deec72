/*
 * When run, reports one event name and its string map to AppLogNewUtils.onEventV3Map, between
 * begin and end trace markers.
 */
package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.Map;

public final class AppLogEventRunnable implements Runnable {
    /**
     * Shared by all instances and set before reporting, so it becomes true even if the report then
     * throws.
     */
    public static boolean hasPosted;
    public final String key;
    public final Map<String, String> map;

    public AppLogEventRunnable(String str, Map<String, String> map) {
        this.key = str;
        this.map = map;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SearchMobRefactorLancet$OnAppLogNewUtilsEventV3MapLancetRunnable@fd7d.run");
        // Every Throwable is caught here, so TraceLogger.end is still reached after a failed
        // report.
        try {
            hasPosted = true;
            AppLogNewUtils.onEventV3Map(this.key, this.map);
        } catch (Throwable unused) {
            // reporting failures are ignored
        }
        TraceLogger.end("SearchMobRefactorLancet$OnAppLogNewUtilsEventV3MapLancetRunnable@fd7d.run");
    }
}
