package app.ui;

import com.tiktok.ttm.TTMCore;

/**
 * Passed as metricReporter so the core's metrics are dropped.
 */
public final class NoOpMetricReporter implements TTMCore.MetricReporter {
    @Override
    public final void report(String name, String value) {

    }
}
