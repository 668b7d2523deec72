/*
 * Helpers for performance tracking: errors are reported with a type of "PumbaaPerf_" plus the
 * scene, and a non-null span can be marked as disabled.
 */
package app.ui;

public final class PerfUtils {
    public static final void reportError(String scene, Throwable throwable) {
        PumbaaMonitor.reportExceptionWithType("PumbaaPerf_" + scene, "ensure_not_reach_here", throwable);
    }

    public static final void markDisabled(PerfSpan record) {
        if (record != null) {
            record.setStatus("disabled_by_perf_expr");
        }
    }
}
