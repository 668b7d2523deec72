/*
 * Listener that forwards a scored metrics update to its DowngradeTrigger. It posts a
 * SnapshotRunnable carrying the score result, the collector and the argument 1 to the main thread.
 */
package app.ui;

import lambdas.SnapshotRunnable;

import android.os.SystemClock;

public final class PoorLevelReporter extends EmptyStateListenerAdapter {
    public final DowngradeTrigger monitor;

    public PoorLevelReporter(DowngradeTrigger downgradeTrigger) {
        this.monitor = downgradeTrigger;
    }

    @Override
    public void onMetrics(PerfMetricCollector collector, MetricsValue metricsValue) {
        PerfMetricScoreResult perfMetricScoreResult = metricsValue.result;
        // Only report a known level at least 5 seconds after resuming.
        if (this.monitor.destroyed || perfMetricScoreResult.level == PerfLevel2.UNKNOWN || this.monitor.resumedAtMs < 0 || SystemClock.elapsedRealtime() - this.monitor.resumedAtMs < 5000) {
            return;
        }
        MainThreadHandler.post(new SnapshotRunnable(this.monitor, perfMetricScoreResult, collector, 1));
    }
}
