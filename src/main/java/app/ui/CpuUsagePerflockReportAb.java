/*
 * Caches the int getIntValue returns for cpu_usage_perflock_report_ab, called with 0, at class
 * load.
 */
package app.ui;

public final class CpuUsagePerflockReportAb {
    public static final int cpuUsagePerflockReportAb;

    static {
        cpuUsagePerflockReportAb =
                ExperimentManager.getInstance().getIntValue(31744, 0, "cpu_usage_perflock_report_ab", true);
    }
}
