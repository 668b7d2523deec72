/*
 * A main-thread task that applies a level computed from averaged performance scores to a
 * score-based progressive downgrade trigger. When the new level differs from the trigger's current
 * one, it switches setting logs, notifies the level-change handler and sends a change event. The
 * event carries the scores, the message qps and the time spent at the old level. The task then
 * records that time and moves the trigger to the new level. In every case it stores its metric
 * sample as the static last-room sample.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.ScalableDowngradeSetting;

import java.util.Map;

public final class LevelChangeTask implements Runnable {
    /**
     * This is the mean of the sample scores behind this level. The other float fields are
     * per-metric averages that are copied into the event.
     */
    public final float averageScore;
    public final float cpuSpeedScore;
    public final float drop3Score;
    public final float fpsScore;
    public final DeviceLevel level;
    /**
     * This is the newest sample in the window. It becomes the last-room sample once the task runs.
     */
    public final PerfMetricScoreResult metricGroup;
    public final float thermalScore;
    public final PerfProgressiveDowngradeTriggerByScore trigger;

    public LevelChangeTask(PerfProgressiveDowngradeTriggerByScore trigger, float f, DeviceLevel deviceLevel, float f2, float f3, float f4, float f5, PerfMetricScoreResult perfMetricScoreResult) {
        this.trigger = trigger;
        this.averageScore = f;
        this.level = deviceLevel;
        this.fpsScore = f2;
        this.thermalScore = f3;
        this.drop3Score = f4;
        this.cpuSpeedScore = f5;
        this.metricGroup = perfMetricScoreResult;
    }

    public final void applyLevelChange() {
        PerfProgressiveDowngradeTriggerByScore trigger = this.trigger;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("pastAvgScoreResult = ");
        newBuilder.append(this.averageScore);
        newBuilder.append(", and level = ");
        newBuilder.append(this.level.name());
        StringBuilderUtils.build(newBuilder);
        Map<String, Object> mapCtx = CommonParams.params;
        float f;
        // The rate comes from getRateAt(5) only when both a host handle and its message stats
        // exist. Otherwise the event records a msg_qps of 0.
        RoomFunctionHandle handle = this.trigger.triggerHost;
        Float qps = null;
        if (handle != null) {
            MessageRateStats stats = handle.message();
            if (stats != null) {
                qps = stats.getRateAt(5);
            }
        }
        DeviceLevel deviceLevel = this.level;
        float f2 = this.averageScore;
        float f3 = this.fpsScore;
        float f4 = this.thermalScore;
        float f5 = this.drop3Score;
        float f6 = this.cpuSpeedScore;
        // If the level is unchanged, no handler call, event, time accounting or timestamp update
        // happens.
        if (deviceLevel != trigger.currentLevel) {
            StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
            newBuilder2.append("Change downgrade level: ");
            newBuilder2.append(trigger.currentLevel);
            newBuilder2.append(" to ");
            newBuilder2.append(deviceLevel);
            StringBuilderUtils.build(newBuilder2);
            // Logging is disabled when the new level's ordinal is below LEVEL_HIGH's, and enabled
            // otherwise.
            ScalableDowngradeSetting.INSTANCE.setDisableLog(deviceLevel.ordinal() < DeviceLevel.LEVEL_HIGH.ordinal());
            trigger.levelChangeHandler.invoke(trigger.currentLevel, deviceLevel);
            long currentTimeMillis = System.currentTimeMillis();
            DeviceLevel deviceLevel2 = trigger.currentLevel;
            // This is the wall-clock time in milliseconds spent at the old level, measured from
            // the last change until now.
            long j = currentTimeMillis - trigger.lastChangeTime;
            // A move to a lower ordinal counts as a downgrade. For example, going from ordinal 2
            // to ordinal 1 reports "downgrade".
            int isDowngrade = deviceLevel.ordinal() < deviceLevel2.ordinal() ? 1 : 0;
            EventLogBuilder eventLog = LiveEventFactory.createEvent("livesdk_scalable_downgrade_change");
            eventLog.setDataChannelLogs(trigger.dataChannel);
            eventLog.putValue(trigger.currentLevel.ordinal(), "from_level");
            eventLog.putValue(deviceLevel.ordinal(), "to_level");
            eventLog.putValue(trigger.memberCountProvider.invoke(), "member_count");
            eventLog.putValue("component", "strategy_name");
            String str;
            if (isDowngrade != 0) {
                str = "downgrade";
            } else {
                str = "upgrade";
            }
            eventLog.putValue(str, "strategy_status");
            eventLog.putValue(trigger.sceneName, "host_broadcast_scene");
            eventLog.putValue(j, "last_level_duration");
            eventLog.putFloat(f2, "realtime_performance_score");
            eventLog.putFloat(f3, "realtime_fps_score");
            eventLog.putFloat(f6, "realtime_cpu_speed_score");
            eventLog.putFloat(f4, "realtime_thermal_score");
            eventLog.putFloat(f5, "realtime_drop3_score");
            if (qps != null) {
                f = qps.floatValue();
            } else {
                f = 0.0f;
            }
            eventLog.putFloat(f, "msg_qps");
            eventLog.eventLogger();
            // The elapsed time is credited to the old level before currentLevel is overwritten.
            // Swapping these steps would credit the new level instead.
            trigger.accumulateLevelTime(trigger.currentLevel, currentTimeMillis);
            // The clock is read again here instead of reusing currentTimeMillis, so lastChangeTime
            // can be slightly later than the time used for accounting.
            trigger.lastChangeTime = System.currentTimeMillis();
            trigger.currentLevel = deviceLevel;
        }
        PerfProgressiveDowngradeTriggerByScore.lastRoomSample = this.metricGroup;
    }

    @Override
    public final void run() {
        TraceHelper.begin("PerfProgressiveDowngradeTriggerByScore@89d5.perfMetricListener$1$onScoreResult$1");
        try {
            applyLevelChange();
        } catch (Throwable th) {
            // Recoverable throwables are swallowed so a failed update cannot crash the main
            // thread. All others are rethrown.
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceHelper.end("PerfProgressiveDowngradeTriggerByScore@89d5.perfMetricListener$1$onScoreResult$1");
    }
}
