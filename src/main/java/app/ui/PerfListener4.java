/*
 * Callbacks a collector fires on bind, start, stop, evaluation and each metrics update.
 */
package app.ui;

public interface PerfListener4 {
    void onBind(PerfMetricCollector collector);

    void onEvaluated(PerfMetricCollector collector);

    void onMetrics(PerfMetricCollector collector, MetricsValue value);

    void onStart();

    void onStop();
}
