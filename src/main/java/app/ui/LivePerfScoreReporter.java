/*
 * Collects device metrics and turns each sample into a LivePerfInfo that is pushed to the live
 * stream. Once per fragment it also sends an all-score and record-score pair. reportPerfScore gets
 * the stream, fills scores through the dispatch helpers, copies raw values, adds battery data when
 * that strategy is on, applies mock values in local test builds, and then sends. The fragment's
 * recordScoreReported flag is shared state that stops the record info after its first successful
 * send. Exceptions inside the try are swallowed, and the method then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.video.VideoBroadcastInteractionFragment;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAugurMockPerfScore;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAugurMockThermalScore;
import com.bytedance.android.livesdk.livesetting.broadcast.LyraxSceneStrategySettings;
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastChangeRecordScoreToTTLH;
import com.bytedance.android.livesdk.performance.BroadcastPerfScoreSetting;
import com.bytedance.android.livesdkapi.host.IHostAppContext;

import java.util.Map;

import kotlin.Unit;

public final class LivePerfScoreReporter extends SuspendCollector {
    public final VideoBroadcastInteractionFragment fragment;

    public LivePerfScoreReporter(VideoBroadcastInteractionFragment videoBroadcastInteractionFragment) {
        super(null);
        this.fragment = videoBroadcastInteractionFragment;
    }

    @Override
    public final Object reportPerfScore(Object obj, ResumeHandle continuation) {
        DeviceMetrics metrics = (DeviceMetrics) obj;
        VideoBroadcastInteractionFragment videoBroadcastInteractionFragment = this.fragment;
        try {
            LiveCoreAsyncUtil liveCoreUtil = LiveCoreAsyncUtil.instance;
            // The stream lookup may return null. The metrics are still processed, but nothing is
            // sent without a stream.
            LiveStreamController stream = liveCoreUtil.getLiveStream(false, null, false);
            LiveStreamBase liveStream = stream != null ? stream.liveCore : null;
            // Logs the serialized metrics, or null, before any check.
            LiveLogger.logInfo("EffectMonitor#Adaptive", "Fix: " + (metrics != null ? AbsInfoSerializer.serialize(metrics) : null));
            if (metrics != null) {
                LivePerfInfo livePerfInfo = new LivePerfInfo();
                // Fills scores first. Each helper replaces the -1 defaults with a group or metric
                // value, or with 0 when that value is missing.
                dispatchPerfScore(metrics, livePerfInfo);
                dispatchThermalScore(metrics, livePerfInfo);

                livePerfInfo.drop3 = metrics.drop3Value;
                livePerfInfo.uiFps = metrics.uiFpsValue;
                livePerfInfo.appCpuSpeed = metrics.cpu;
                // Normalizes CPU speed by processor count, e.g. a cpu of 320 on 8 processors gives
                // 40.0.
                livePerfInfo.normalizedPerfScore = metrics.cpu / ((float) ProcessorCounter.getCount(videoBroadcastInteractionFragment.getContext()));
                livePerfInfo.thermalValue = metrics.thermalValue;
                if (LyraxSceneStrategySettings.isBatteryStrategyEnable()) {
                    LiveBatteryManager liveBatteryManager = TemperatureHolder.instance;
                    // Battery ratio is level divided by scale, e.g. 45 of 100 gives 0.45. If
                    // either value is 0 or below, the sentinel -999 is used.
                    livePerfInfo.batteryValue = (liveBatteryManager.getBatteryLevel() > 0 && liveBatteryManager.getBatteryScale() > 0) ? Float.valueOf(((float) liveBatteryManager.getBatteryLevel()) / liveBatteryManager.getBatteryScale()) : Float.valueOf(-999.0f);
                    livePerfInfo.isCharging = Boolean.valueOf(liveBatteryManager.isChargingNow());
                }
                // In local test builds only, positive mock settings replace the computed perf and
                // thermal scores. Values of zero or below leave the computed scores in place.
                if (ServiceLocator.getService(IHostAppContext.class).isLocalTest()) {
                    LiveAugurMockPerfScore liveAugurMockPerfScore = LiveAugurMockPerfScore.INSTANCE;
                    if (liveAugurMockPerfScore.getValue() > 0) {
                        livePerfInfo.perfScore = liveAugurMockPerfScore.getValue();
                    }
                    LiveAugurMockThermalScore liveAugurMockThermalScore = LiveAugurMockThermalScore.INSTANCE;
                    if (liveAugurMockThermalScore.getValue() > 0) {
                        livePerfInfo.thermalScore = liveAugurMockThermalScore.getValue();
                    }
                    Map<String, Float> mockValues = PerfMockValues.values;
                    Float mockBattery = mockValues.get("battery_value");
                    // battery_value replaces the battery reading only when it is present and above
                    // 0.
                    if (mockBattery != null && mockBattery > 0.0f) {
                        Float batteryValue = mockValues.get("battery_value");
                        livePerfInfo.batteryValue = batteryValue == null ? Float.valueOf(-1.0f) : batteryValue;
                    }
                    Float mockCharging = mockValues.get("battery_charging");
                    // battery_charging is truncated to an int. Absent or -1 means no override, 1
                    // means charging, and any other value means not charging, e.g. 0.7 truncates
                    // to 0 and sets false.
                    if (((int) (mockCharging != null ? mockCharging.floatValue() : -1.0f)) != -1) {
                        Float charging = mockValues.get("battery_charging");
                        livePerfInfo.isCharging = Boolean.valueOf(charging != null && ((int) charging.floatValue()) == 1);
                    }
                }
                // Perf info is sent for every non-null sample that has a stream.
                if (liveStream != null) {
                    liveStream.sendPerfInfo(livePerfInfo);
                }
                // The setting chooses whether deviceRecordScore or deviceVideoScore is sent as the
                // record score.
                Float deviceRecordScore = LiveBroadcastChangeRecordScoreToTTLH.getEnable() ? metrics.deviceRecordScore : metrics.deviceVideoScore;
                if (ServiceLocator.getService(IHostAppContext.class).isLocalTest()) {
                    Map<String, Float> mockValues = PerfMockValues.values;
                    Float mockRecordScore = mockValues.get("record_score");
                    // In local test builds, a positive record_score mock replaces the chosen
                    // record score.
                    if (mockRecordScore != null && mockRecordScore > 0.0f) {
                        deviceRecordScore = mockValues.get("record_score");
                        if (deviceRecordScore == null) {
                            deviceRecordScore = -1.0f;
                        }
                    }
                }
                // The flag is set only after an actual send. A sample with no stream or a missing
                // score leaves the send to a later sample.
                if (!videoBroadcastInteractionFragment.recordScoreReported) {
                    Float f = metrics.deviceAllScore;
                    if (f != null && deviceRecordScore != null) {
                        FrameSink frameSink = new FrameSink();
                        frameSink.allScore = f;
                        frameSink.recordScore = deviceRecordScore;
                        if (liveStream != null) {
                            liveStream.sendRecordInfo(frameSink);
                            videoBroadcastInteractionFragment.recordScoreReported = true;
                        }
                    }
                }
            }
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }

    /**
     * The thermal score comes from the battery_temp metric of the adaptive or the default group,
     * as the setting chooses.
     */
    private static void dispatchThermalScore(DeviceMetrics metrics, LivePerfInfo livePerfInfo) {
        if (BroadcastPerfScoreSetting.enableAdaptiveThermalScore()) {
            livePerfInfo.thermalScore = safeGetMetricScore(metrics.scoreResult, true, "battery_temp");
        } else {
            livePerfInfo.thermalScore = safeGetMetricScore(metrics.scoreResult, false, "battery_temp");
        }
    }

    /**
     * The overall score is the group score, and drop3 and fps are metric amounts from that same
     * group. Whether the adaptive or the default group is used depends on the setting.
     */
    private static void dispatchPerfScore(DeviceMetrics metrics, LivePerfInfo livePerfInfo) {
        if (BroadcastPerfScoreSetting.enableAdaptiveOverallScore()) {
            livePerfInfo.perfScore = safeGetGroupScore(metrics.scoreResult, true);
            livePerfInfo.drop3Score = safeGetMetricScore(metrics.scoreResult, true, "drop3");
            livePerfInfo.uiFpsScore = safeGetMetricScore(metrics.scoreResult, true, "fps");
        } else {
            livePerfInfo.perfScore = safeGetGroupScore(metrics.scoreResult, false);
            livePerfInfo.drop3Score = safeGetMetricScore(metrics.scoreResult, false, "drop3");
            livePerfInfo.uiFpsScore = safeGetMetricScore(metrics.scoreResult, false, "fps");
        }
    }

    /**
     * Returns the chosen group's score truncated to int, e.g. 87.9 becomes 87. Returns 0 when the
     * values or the group are absent.
     */
    private static int safeGetGroupScore(MetricsValue metricsValue, boolean isadaptive) {
        if (metricsValue == null) {
            return 0;
        }
        PerfMetricScoreResult group = isadaptive ? metricsValue.adaptiveGroup : metricsValue.defaultGroup;
        if (group != null) {
            return (int) group.score;
        }
        return 0;
    }

    /**
     * Walks through values, group, metric map and key, returning 0 at the first null. Otherwise it
     * returns the metric amount truncated to int.
     */
    private static int safeGetMetricScore(MetricsValue metricsValue, boolean isadaptive, String key) {
        if (metricsValue == null) {
            return 0;
        }
        PerfMetricScoreResult perfMetricScoreResult = isadaptive ? metricsValue.adaptiveGroup : metricsValue.defaultGroup;
        if (perfMetricScoreResult == null) {
            return 0;
        }
        Map<String, VolumeScore> map = perfMetricScoreResult.metrics;
        if (map == null) {
            return 0;
        }
        VolumeScore volumeScore = map.get(key);
        if (volumeScore == null) {
            return 0;
        }
        return (int) volumeScore.amount;
    }
}
