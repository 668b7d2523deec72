/*
 * Turns H5 events from a mini game into fragment state changes, perf stage timings and monitor
 * reports. A main-frame-ready event marks the frame loaded, closes the load stage and may push
 * meta to H5. Launch end closes the iframe stage and finishes loading. Game ready closes its stage
 * and reports tti metrics. Perf-monitor events start a background trace only while the fragment is
 * active, through one handler thread and handler shared in PerfTraceHolder.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;
import com.ss.android.ugc.aweme.minis.trace.SystemPerfTraceDelegate$onH5Trace$1$1;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public final class MiniGameH5EventHandler implements H5EventCallback {
    public final MiniGameFragment fragment;

    public MiniGameH5EventHandler(MiniGameFragment miniGameFragment) {
        this.fragment = miniGameFragment;
    }

    @Override
    public final void onEvent(H5EventType h5EventType, Map map) {
        // The log always says isSuccess:true; the event itself carries no success value.
        this.fragment.logDebug(StringBuilderCache.release(StringBuilderCache.acquire().append("h5EventCallback, isSuccess:").append(true).append(", event:").append(h5EventType)));
        // A switch on a null enum would throw, so null events end here after logging.
        if (h5EventType == null) {
            return;
        }
        switch (h5EventType) {
            case MAIN_FRAME_READY:
                // Marking the frame ready before updating meta lets judgeToUpdateMetaToH5 see the
                // new state.
                this.fragment.isMainFrameReady = true;
                this.fragment.setMinisLoadStatus(MinisLoadState.MAINFRAME_LOAD_SUCCESS, false);
                PerfStageRecorder.recordEnd(this.fragment.loadPerfData);
                this.fragment.judgeToUpdateMetaToH5();
                return;
            case LAUNCH_END: {
                StageInfo stageInfo = null;
                // The iframe stage gets an end time and success only if the perf model has that
                // stage. Otherwise the stage is skipped, but onLoadFinish still runs.
                MinisLoadPerfModel minisLoadPerfModel = this.fragment.loadPerfData;
                if (minisLoadPerfModel != null) {
                    stageInfo = minisLoadPerfModel.getStage(Stage.IFRAME_LOAD);
                }
                if (stageInfo instanceof StageInfo && stageInfo != null) {
                    stageInfo.setEndTime(System.currentTimeMillis());
                    stageInfo.setSuccess(true);
                    if (minisLoadPerfModel != null) {
                        minisLoadPerfModel.recordStage(stageInfo);
                    }
                }
                int level = LogSettings.level;
                StringBuilderCache.release(StringBuilderCache.acquire().append("recordIframeEnd, isSuccess:").append(true).append(", loadPerfModel:").append(minisLoadPerfModel));
                MiniGameFragment.onLoadFinish(this.fragment);
                return;
            }
            case GAME_READY: {
                StageInfo gameReadyStage = null;
                // The game-ready stage is closed first, so the metrics read below use its new end
                // time.
                MinisLoadPerfModel minisLoadPerfModel = this.fragment.loadPerfData;
                StageInfo stageInfo;
                if (minisLoadPerfModel != null) {
                    stageInfo = minisLoadPerfModel.getStage(Stage.GAME_READY);
                } else {
                    stageInfo = null;
                }
                if (stageInfo instanceof StageInfo && stageInfo != null) {
                    stageInfo.setEndTime(System.currentTimeMillis());
                    stageInfo.setSuccess(true);
                    if (minisLoadPerfModel != null) {
                        minisLoadPerfModel.recordStage(stageInfo);
                    }
                }
                int level = LogSettings.level;
                StringBuilderCache.release(StringBuilderCache.acquire().append("recordGameSceneEnd, loadPerfModel:").append(minisLoadPerfModel));
                JSONArray startupDownloadArray = MinisPerfReporter.startupDownloadArray;
                MinisLoadPerfModel perfModel = this.fragment.loadPerfData;
                HashMap<String, Object> categoryMap = new HashMap<>();
                HashMap<String, Object> metricMap = new HashMap<>();
                StageInfo readyStage;
                if (perfModel != null) {
                    readyStage = perfModel.getStage(Stage.GAME_READY);
                } else {
                    readyStage = null;
                }
                if (readyStage instanceof StageInfo) {
                    gameReadyStage = readyStage;
                }
                long loadStart = 0L;
                // Each metric falls back to 0 when the game-ready stage is missing. A missing perf
                // model makes the flow start time 0 before the stage computes its values.
                metricMap.put("load_duration", gameReadyStage != null ? gameReadyStage.getDuration() : 0L);
                metricMap.put("total_load_time",
                        gameReadyStage != null
                                ? gameReadyStage.getTotalDurationFromUserFlow(perfModel != null ? perfModel.getFlowStartTime() : 0L)
                                : 0L);
                if (gameReadyStage != null) {
                    if (perfModel != null) {
                        loadStart = perfModel.getFlowStartTime();
                    }
                    loadStart = gameReadyStage.getDurationIntervalFromUserFlow(loadStart);
                }
                metricMap.put("load_start", loadStart);
                // Metrics are reported as the "tti" scene under "tm_runtime_scene_perf"; the last
                // argument is null.
                categoryMap.put("scene", "tti");
                EventTracker.reportMonitorEvent("tm_runtime_scene_perf", categoryMap, metricMap, null);
                StringBuilder builder = StringBuilderCache.acquire().append("onMinisRuntimeScenePerf, categoryMap:");
                StringBuilderCache.release(builder.append(GsonHelper.toJson(categoryMap)).append(", metricMap:").append(GsonHelper.toJson(metricMap)));
                return;
            }
            case PERF_MONITOR: {
                // Tracing needs a current activity. Without one, or while the fragment is
                // inactive, the event is dropped.
                Activity activity = this.fragment.getCurrentActivity();
                if (activity != null) {
                    Context context = new WeakReference<Context>(activity).get();
                    if (context != null) {
                        WeakReference<MiniGameFragment> reference = new WeakReference<>(this.fragment);
                        SchemaParserData schemaParserData = this.fragment.schemaData;
                        MiniGameTraceCondition traceCondition = new MiniGameTraceCondition(reference);
                        // The condition holds the fragment weakly, so later checks return false
                        // once the fragment is gone or inactive.
                        if (traceCondition.shouldTrace()) {
                            // The trace thread and its handler are created once and shared.
                            if (PerfTraceHolder.traceThread == null) {
                                (PerfTraceHolder.traceThread = new HandlerThread("minis_perf_trace_thread")).start();
                            }
                            // The handler is created only on the first traced event. Later events
                            // reuse it with the context, map, schema and condition from that first
                            // event.
                            if (PerfTraceHolder.traceHandler == null) {
                                HandlerThread thread = PerfTraceHolder.traceThread;
                                if (thread != null) {
                                    Looper looper = thread.getLooper();
                                    if (looper != null) {
                                        PerfTraceHolder.traceHandler = new SystemPerfTraceDelegate$onH5Trace$1$1(looper, context,
                                                map, schemaParserData, traceCondition);
                                    }
                                }
                            }
                            SystemPerfTraceDelegate$onH5Trace$1$1 handler = PerfTraceHolder.traceHandler;
                            if (handler != null) {
                                // Message 0 is sent to the shared handler, and its work runs on
                                // the trace thread's looper.
                                ViewUtils.sendEmptyMessage(handler, 0);
                            }
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
