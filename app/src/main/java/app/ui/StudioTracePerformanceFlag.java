/*
 * Reads the studio trace performance switch on every call, passing true as the last argument.
 */
package app.ui;

public final class StudioTracePerformanceFlag {
    public static boolean isStudioTracePerformanceEtEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "studio_trace_performance_et",
                true,
                true
        );
    }
}
