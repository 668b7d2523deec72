/*
 * Flow collector that receives device metric updates and feeds low performance scores into its
 * RestartLiveMonitor. Each score at or below the configured poor-performance threshold is recorded
 * in the monitor's second window with the current time, after which the monitor checks whether
 * enough poor scores have built up in the recent interval to signal a restart.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.RestartLiveSetting;

import kotlin.Unit;

public final class PerformanceCollector extends FlowCollector3 {
    public final RestartLiveMonitor monitor;

    public PerformanceCollector(RestartLiveMonitor restartLiveMonitor) {
        super(null);
        monitor = restartLiveMonitor;
    }

    @Override
    public final Object emit(Object p0, ContinuationHandle p1) {
        // 性能评分阈值
        float poorPerfThreshold;
        // Unchecked cast: emitted values must be DeviceMetrics; a null value or a missing score or
        // group is ignored.
        DeviceMetrics deviceMetrics = (DeviceMetrics) p0;
        if (deviceMetrics != null) {
            PerfScore perfScore = deviceMetrics.scoreResult;
            if (perfScore != null) {
                PerfMetricGroup metricGroup = perfScore.group;
                if (metricGroup != null) {
                    float metricValue = metricGroup.value;
                    RestartLiveMonitor liveMonitor = this.monitor;
                    RestartLiveSetting restartLiveSetting = RestartLiveSetting.INSTANCE;
                    // The threshold is re-read from settings on every emission, so changed
                    // settings apply to the next value.
                    poorPerfThreshold = restartLiveSetting.getConfig().getPoorPerformanceThreshold();
                    // 性能评分低于设定阈值
                    if (metricValue <= poorPerfThreshold) {
                        // 记录当前低性能得分
                        liveMonitor.poorCountWindow2.record(metricValue, System.currentTimeMillis());
                        // 检查是否超过阈值
                        liveMonitor.checkRestartThreshold(1);
                    }
                    return Unit.INSTANCE;
                }
            }
        }

        return Unit.INSTANCE;
    }
}
