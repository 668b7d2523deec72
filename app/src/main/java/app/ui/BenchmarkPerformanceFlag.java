/*
 * Reads two device flags from settings. The benchmark flag is cached in cachedEnabled only when it
 * is read while CallbackRegistry4.dispatching is set, and that cached value is then reused in
 * every later dispatch. The poor-perf flag is read once and memoized in a tri-state int.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class BenchmarkPerformanceFlag {

    public static Boolean cachedEnabled = null;
    public static int poorPerfState = -1;

    public static boolean isBenchmarkPerformanceEnabled() {
        if (CallbackRegistry4.dispatching) {
            if (cachedEnabled == null) {
                cachedEnabled = SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "enable_benchmark_performance", true, false);
            }
            return cachedEnabled.booleanValue();
        }
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "enable_benchmark_performance", true, false);
    }

    public static boolean isPoorPerfDevice() {
        // -1 means not yet read; after the first call it holds 1 or 0, so later calls skip the
        // lookup.
        if (poorPerfState == -1) {
            if (SettingsManager.LIZLLL().LIZ("benchmark_poor_perf_device", false)) {
                poorPerfState = 1;
            } else {
                poorPerfState = 0;
            }
        }
        return poorPerfState > 0;
    }
}
