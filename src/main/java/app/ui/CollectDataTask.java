/*
 * Collection step of the auto-adaptive loop. It takes the live_broadcast metrics snapshot and
 * fills fps, drop3, battery temperature and CPU values from the snapshot's item scores, or else
 * from the live collector. It then appends the resulting DeviceMetrics to the shared
 * AdaptiveCenterState window. On success it schedules a data dispatch, the next collection after
 * the configured interval, and an algorithm run. When the collector or the snapshot is missing, it
 * only schedules another collection and returns.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastPerfAutoAdaptiveIntervalTime;
import com.bytedance.android.livesdk.performance.PerformanceManagerImpl;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CollectDataTask implements AutoAdaptiveTask {
    /**
     * Window that receives each collected entry; it is locked while being written.
     */
    public final AdaptiveCenterState centerState;
    public final String context = "IO";
    /**
     * Derived from the COLLECT_DATA trigger ordinal, the same id used when this task reschedules
     * itself.
     */
    public final int type = TriggerType.COLLECT_DATA.ordinal();
    public final Function1<DeviceMetrics, Unit> callback = null;

    public CollectDataTask(AdaptiveCenterState centerState) {
        this.centerState = centerState;
    }

    @Override
    public Object execute(Object intervals, CoroutineContinuation continuation) {
        Logger26.info("AutoAdaptiveCenter", "CollectDataTask begin...");
        DeviceMetrics metricsValue = null;
        // A null metricCollector sends execution to the else branch, which queues a retry and logs
        // an error.
        PerfMetricCollector collector = PerformanceManagerImpl.instance.getValue().metricCollector;
        if (collector != null) {
            MetricsValue live_broadcast = (MetricsValue) RealtimePerfMonitor.snapshots.get("live_broadcast");
            // Prefers the snapshot keyed live_broadcast and falls back to the current snapshot;
            // the retry branch runs only when both are null.
            if (live_broadcast == null && (live_broadcast = RealtimePerfMonitor.currentSnapshot) == null) {
                // Retries after the configured interval; metricsValue stays null, so execute
                // returns before any dispatch.
                TaskScheduler.getInstance().scheduleDelayed(TriggerType.COLLECT_DATA.ordinal(), LiveBroadcastPerfAutoAdaptiveIntervalTime.getValue(), null, true);
                Logger26.info("AutoAdaptiveCenter", "CollectDataTask#queryMetrics failed. score is null.");
            } else {
                // Builds a new MetricsValue from the snapshot's five fields, and every later read
                // goes through this object.
                MetricsValue metricsValue2 = new MetricsValue(live_broadcast.group, live_broadcast.result, live_broadcast.extra, live_broadcast.timestamp, live_broadcast.time);
                // Each metric prefers the snapshot's item score and falls back to the live collector.
                PerfMetricScoreResult scoreResult = metricsValue2.group;
                Map<String, VolumeScore> map;
                VolumeScore volumeScore;
                float f;
                // The fallback runs when the score group, its itemScores map or the fps entry is
                // null; with an fps item of 58.0, f becomes 58.0 and the data source is not
                // queried.
                if (scoreResult == null || (map = scoreResult.itemScores) == null || (volumeScore = map.get("fps")) == null) {
                    PerfDataSource dataSource = collector.getDataSource();
                    f = dataSource.getFps(15);
                } else {
                    f = volumeScore.value;
                }
                PerfMetricScoreResult scoreResult2 = metricsValue2.group;
                Map<String, VolumeScore> map2;
                VolumeScore volumeScore2;
                float f2;
                // Same lookup pattern as fps, this time for the drop3 entry, with the data
                // source's 15-argument drop rate as the fallback.
                if (scoreResult2 == null || (map2 = scoreResult2.itemScores) == null || (volumeScore2 = map2.get("drop3")) == null) {
                    PerfDataSource dataSource2 = collector.getDataSource();
                    f2 = dataSource2.getDrop3Rate(15);
                } else {
                    f2 = volumeScore2.value;
                }
                PerfMetricScoreResult scoreResult3 = metricsValue2.group;
                Map<String, VolumeScore> map3;
                VolumeScore volumeScore3;
                float f3;
                if (scoreResult3 == null || (map3 = scoreResult3.itemScores) == null || (volumeScore3 = map3.get("battery_temp")) == null) {
                    ScoreProvider2 scoreProvider = collector.getScoreProvider();
                    f3 = scoreProvider.getBatteryTemperature();
                } else {
                    f3 = volumeScore3.value;
                }
                PerfMetricScoreResult scoreResult4 = metricsValue2.group;
                Map<String, VolumeScore> map4;
                VolumeScore volumeScore4;
                float f4;
                if (scoreResult4 == null || (map4 = scoreResult4.itemScores) == null || (volumeScore4 = map4.get("cpu_speed")) == null) {
                    // getCpuLoad returns a double, which is narrowed to float for DeviceMetrics.
                    f4 = ((float) collector.getSettingsProvider().getCpuLoad());
                } else {
                    f4 = volumeScore4.value;
                }
                // getDeviceInfo is called three times and each result is null-checked; with no
                // device info, all three scores passed on are null.
                DeviceInfo7 deviceInfo = collector.getDeviceInfo();
                Float valueOf = deviceInfo != null ? Float.valueOf(deviceInfo.totalScore) : null;
                DeviceInfo7 deviceInfo2 = collector.getDeviceInfo();
                Float valueOf2 = deviceInfo2 != null ? Float.valueOf(deviceInfo2.videoScore) : null;
                DeviceInfo7 deviceInfo3 = collector.getDeviceInfo();
                metricsValue = new DeviceMetrics(metricsValue2, f, f2, f3, f4, valueOf, valueOf2, deviceInfo3 != null ? Float.valueOf(deviceInfo3.extraScore) : null);
            }
        } else {
            TaskScheduler.getInstance().scheduleDelayed(TriggerType.COLLECT_DATA.ordinal(), LiveBroadcastPerfAutoAdaptiveIntervalTime.getValue(), null, true);
            Logger26.error("AutoAdaptiveCenter", "CollectDataTask#queryMetrics failed. collector is null.");
        }
        // Logs the collected entry, or "null" when collection failed.
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("CollectDataTask collect metrics: ");
        sb.append(metricsValue);
        Logger26.info("AutoAdaptiveCenter", StringBuilderUtils.release(sb));
        // A failed collection returns here and skips both dispatch and the algorithm; the failure
        // branch has already queued the retry.
        if (metricsValue == null) {
            return Unit.INSTANCE;
        }
        AdaptiveCenterState adaptiveCenterState = this.centerState;
        // Locks the same monitor as AdaptiveCenterState's synchronized methods, so an add and its
        // trim cannot interleave with clearToLatest or getLatest.
        synchronized (adaptiveCenterState) {
            adaptiveCenterState.metrics.add(metricsValue);
            // Drop the oldest entry once the window is full.
            if (adaptiveCenterState.metrics.size() > adaptiveCenterState.capacity && !adaptiveCenterState.metrics.isEmpty()) {
                // Only one entry is removed per add; with capacity 15, the sixteenth add leaves
                // entries 2 through 16.
                ListProtector.remove(adaptiveCenterState.metrics, 0);
            }
        }

        // The order is: dispatch the new entry, queue the next collection after the interval, then
        // run the algorithm.
        TaskScheduler.getInstance().schedule(TriggerType.DISPATCH_DATA.ordinal(), null, false);
        TaskScheduler.getInstance().scheduleDelayed(TriggerType.COLLECT_DATA.ordinal(), LiveBroadcastPerfAutoAdaptiveIntervalTime.getValue(), null, true);
        TaskScheduler.getInstance().schedule(TriggerType.TRIGGER_ALGORITHM.ordinal(), null, true);
        Logger26.info("AutoAdaptiveCenter", "CollectDataTask end...");
        return Unit.INSTANCE;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public String getContext() {
        return this.context;
    }
}
