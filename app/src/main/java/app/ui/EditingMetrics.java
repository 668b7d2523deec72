/*
 * Wraps an EditingMetricsHolder given at construction; PerfServiceLocator creates it on first use.
 */
package app.ui;

public final class EditingMetrics {
    public final EditingMetricsHolder holder;

    public EditingMetrics(EditingMetricsHolder editingMetricsHolder) {
        this.holder = editingMetricsHolder;
    }
}
