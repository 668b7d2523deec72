/*
 * Holds the cpu_sched_sampling flag, read once from the primary settings provider when the class
 * is initialized.
 */
package app.ui;

public final class CpuSchedConfig {
    public static final boolean cpuSchedSampling = SettingsManager2.getPrimaryProvider().getBoolean(31744, "cpu_sched_sampling", true, false);
}
