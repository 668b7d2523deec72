/*
 * Runs as a Kotlin coroutine lambda that scores device performance for a stream quality center. It
 * then passes the result to the center's video quality manager. invokeSuspend gets an interaction
 * controller through the center's data channel and uses it as a PerfMetricCollector. From it, the
 * code builds GearAdaptiveMetrics and fills an AdaptiveGearPerfFeature. Positive values cached in
 * ScoreCache.scores can override the battery temperature and the performance score before the
 * feature is sent. The body never suspends, so one invoke runs it to the end. It returns Unit
 * early when there is no channel, collector, reporter or metrics.
 */
package app.ui;

import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService;
import com.bytedance.android.livesdk.performance.RealtimeGameHostPerfScoreSettings;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.game.broadcast.stream.quality.core.GameStreamQualityCenterImpl$updateAdaptiveGearPerfInfo$1", f = "GameStreamQualityCenterImpl.kt", l = {}, m = "invokeSuspend")
public final class GameStreamPerfUpdateTask extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    // Each copy made by create shares this center. Each run reads the center's dataChannel and
    // videoQualityManager.
    public final StreamQualityCenter center;

    @Override
    public final Object invokeSuspend(Object result) {
        // The trace section opened here is closed just before the return. There is no earlier
        // return, so the end call runs on every path where the method returns normally.
        TraceLogger.begin("GameStreamQualityCenterImpl@d868.updateAdaptiveGearPerfInfo$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        // The box stays empty when the center has no data channel. An empty box skips all scoring
        // below.
        ValueBox objectRef = new ValueBox();
        DataChannel dataChannel = this.center.dataChannel;
        if (dataChannel != null) {
            objectRef.element = LiveServiceLocator.getService(IRoomFunctionService.class).getInteractionController(dataChannel);
        }
        // The logged flag is true when no controller was found, not when one exists.
        LiveLogger.info("StreamQualityCenterImpl", StringBuilderOpt.release(StringBuilderOpt.get().append("updateAdaptiveGearPerfInfo. perfMetricCollector:").append(objectRef.element == null)));
        // The controller serves as the metric collector. start and then flush run, in that order,
        // before the score is built from it.
        PerfMetricCollector perfMetricCollector = (PerfMetricCollector) objectRef.element;
        if (perfMetricCollector != null) {
            StreamQualityCenter streamQualityCenter = this.center;
            perfMetricCollector.start();
            perfMetricCollector.flush();
            // The reporter is only tested for null. The score itself comes from the static
            // PerfMetricsHelper.buildScore.
            PerfMetricsHelper performanceService = LiveServiceLocator.getService(IPerformanceService.class).getReporter();
            PerfScoreItem scoreItem = null;
            if (performanceService != null) {
                GearAdaptiveMetrics gearAdaptiveMetrics = PerfMetricsHelper.buildScore(perfMetricCollector);
                if (gearAdaptiveMetrics != null) {
                    // Any Throwable from building or sending the feature is logged here. So the
                    // task still returns Unit and closes its trace.
                    try {
                        AdaptiveGearPerfFeature adaptiveGearPerfFeature = new AdaptiveGearPerfFeature();
                        int physicalCores = ProcessorCounter.cores(HostContextUtils.getHostContext());
                        // The duration is spread over the core count. For example, 8000 on 8 cores
                        // gives 1000.
                        adaptiveGearPerfFeature.durationMs = gearAdaptiveMetrics.durationMs / physicalCores;
                        // The realtime setting picks the score item: realtimeScore when it is on,
                        // baseScore when it is off. A null scoreResult or item leaves scoreItem
                        // null.
                        if (RealtimeGameHostPerfScoreSettings.isEnabled()) {
                            PerfScore perfScore = gearAdaptiveMetrics.scoreResult;
                            if (perfScore != null) {
                                scoreItem = perfScore.realtimeScore;
                            }
                        } else {
                            PerfScore perfScore = gearAdaptiveMetrics.scoreResult;
                            if (perfScore != null) {
                                scoreItem = perfScore.baseScore;
                            }
                        }
                        // The battery temperature comes from the chosen item's battery_temp
                        // sample. It becomes 0.0 when the item, its samples or that entry is
                        // missing.
                        Map<String, VolumeScore> samples = scoreItem != null ? scoreItem.samples : null;
                        VolumeScore volumeScore = samples != null ? samples.get("battery_temp") : null;
                        adaptiveGearPerfFeature.batteryTemp = volumeScore != null ? volumeScore.temperature : 0.0f;
                        int perfScoreValue = 0;
                        // The setting is read again here, and only the realtime path also stores
                        // rawScore. The int cast drops any fractional part. A missing item leaves
                        // perfScore at 0.
                        if (RealtimeGameHostPerfScoreSettings.isEnabled()) {
                            if (scoreItem != null) {
                                adaptiveGearPerfFeature.rawScore = scoreItem.score;
                                perfScoreValue = (int) scoreItem.score;
                            }
                        } else if (scoreItem != null) {
                            perfScoreValue = (int) scoreItem.score;
                        }
                        adaptiveGearPerfFeature.perfScore = perfScoreValue;
                        Float deviceScore = gearAdaptiveMetrics.deviceScore;
                        // -1.0 marks a missing device score or record score.
                        adaptiveGearPerfFeature.deviceScore = deviceScore != null ? deviceScore.floatValue() : -1.0f;
                        Float recordScore = gearAdaptiveMetrics.recordScore;
                        adaptiveGearPerfFeature.recordScore = recordScore != null ? recordScore.floatValue() : -1.0f;
                        // Cached entries win only when they are strictly positive. For example, a
                        // cached thermal_score_temp of 41.5 replaces the sample temperature, while
                        // 0 or no entry keeps the sample.
                        Map<String, Float> scores = ScoreCache.scores;
                        Float thermalTemp = scores.get("thermal_score_temp");
                        if (thermalTemp != null && thermalTemp > 0.0f) {
                            Float cachedTemp = scores.get("thermal_score_temp");
                            adaptiveGearPerfFeature.batteryTemp = cachedTemp != null ? cachedTemp.floatValue() : -1.0f;
                        }
                        Float realtimeScore = scores.get("realtime_performance_score");
                        if (realtimeScore != null && realtimeScore > 0.0f) {
                            Float cachedScore = scores.get("realtime_performance_score");
                            // A cached realtime_performance_score of 72.9 sets perfScore to 72
                            // through intValue.
                            adaptiveGearPerfFeature.perfScore = cachedScore != null ? cachedScore.intValue() : -1;
                        }
                        LiveLogger.info("StreamQualityCenterImpl", StringBuilderOpt.release(StringBuilderOpt.get().append("updateAdaptiveGearPerfInfo dispatchPerfData: ").append(adaptiveGearPerfFeature)));
                        // The feature reaches the manager through setNetworkListener. If there is
                        // no manager, the feature is only logged.
                        PerfDataSink videoQualityManager = streamQualityCenter.videoQualityManager;
                        if (videoQualityManager != null) {
                            videoQualityManager.setNetworkListener(adaptiveGearPerfFeature);
                        }
                    } catch (Throwable e) {
                        LiveLogger.error("StreamQualityCenterImpl", "updateAdaptiveGearPerfInfo exception", e);
                    }
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GameStreamQualityCenterImpl@d868.updateAdaptiveGearPerfInfo$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Continuation<? super Unit> continuation) {
        // Each call builds a fresh instance through create and runs it at once, with Unit as the
        // resumed value.
        return ((GameStreamPerfUpdateTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public GameStreamPerfUpdateTask(StreamQualityCenter streamQualityCenter, Continuation<? super GameStreamPerfUpdateTask> continuation) {
        // The arity of 2 matches the two parameters of Function2.
        super(2, (Continuation) continuation);
        this.center = streamQualityCenter;
    }

    // The scope argument is ignored. Only the center and the continuation carry over to the new
    // instance.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GameStreamPerfUpdateTask(this.center, (Continuation) continuation);
    }
}
