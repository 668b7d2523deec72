/*
 * Holds the static EditingMetrics slot that PerfServiceLocator.getEditingMetrics fills lazily.
 */
package app.ui;

public final class EditingMetricsHolder {
    public static EditingMetrics instance;
}
