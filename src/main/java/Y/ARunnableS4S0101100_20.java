/*
 * Multiplexes five deferred reporting jobs on value, each reading a target object, an int number
 * and a long timestamp. Key 0 flushes a performance scene snapshot for each monitor key to the
 * matching binder, lock, memory, CPU, message or sampling monitor. Key 1 builds and sends a
 * publish-stream event through reportPublishStream. Keys 2 and 3 feed a sample into the report
 * host's vad or face-detect sampler. Key 4 queues a slow-send log record. The constructor used
 * decides what number and timestamp hold.
 */
package Y;

import X.AacProfile;
import X.CpuScene;
import X.CpuSceneData;
import X.ExceptionFilter;
import X.InteractHandler;
import X.LayoutInfo6;
import X.LiveLogReporter;
import X.LiveStreamSwitchMaps;
import X.MemoryScene;
import X.MemorySceneData;
import X.PerfIntervalMonitor;
import X.PerfMonitorBase;
import X.TraceSection;
import X.VideoCodec;
import X.VideoContentReportHost;
import X.VideoContentSampler;
import X.ViewUtils5;

import com.bytedance.jarvis.base.monitor.a;
import com.bytedance.jarvis.trace.binder.BinderMonitor;
import com.bytedance.jarvis.trace.lock.LockMonitor;
import com.bytedance.jarvis.trace.message.MessageMonitor;
import com.bytedance.jarvis.trace.stack.SamplingMonitor;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.VPassInteractCfg;

import org.json.JSONException;
import org.json.JSONObject;

public class ARunnableS4S0101100_20 implements Runnable {
    /**
     * Branch key. target must be a PerfMonitorBase for 0, an InteractHandler for 1, a
     * VideoContentReportHost for 2 and 3, and a LiveLogReporter for 4, or the cast throws.
     */
    public final int value;
    public Object target;
    public long timestamp;
    /**
     * Holds the level for key 0, the error code for key 1, the sample value for keys 2 and 3, and
     * the send duration for key 4.
     */
    public int number;

    /**
     * number stays 0 here, so an event built from this constructor reports error_code 0 unless
     * number is set afterwards.
     */
    public ARunnableS4S0101100_20(InteractHandler interactHandler, long j, int i) {
        this.value = i;
        this.target = interactHandler;
        this.timestamp = j;
        this.number = 0;
    }

    public ARunnableS4S0101100_20(Object target, int number, long timestamp, int i) {
        this.value = i;
        this.target = target;
        this.number = number;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.value) {
            case 0:
                PerfMonitorBase perfMonitorBase = (PerfMonitorBase) this.target;
                int level = this.number;
                long time = this.timestamp;
                TraceSection.begin("SceneMonitor@e338.flushInternal$1L");
                String buildSceneName = perfMonitorBase.buildSceneName();
                // Without a scene name nothing is flushed. The trace section is closed before
                // leaving, so begin and end stay paired.
                if (buildSceneName == null) {
                    TraceSection.end("SceneMonitor@e338.flushInternal$1L");
                    break;
                } else {
                    for (String str : perfMonitorBase.monitorKeys) {
                        JSONObject buildSnapshot = perfMonitorBase.buildSnapshot(level, time, str);
                        // A null snapshot becomes an empty string for the string-based monitors,
                        // while the memory and CPU scene data objects receive the null snapshot as
                        // it is.
                        String jsonString = buildSnapshot != null ? ViewUtils5.toJsonString(buildSnapshot) : "";
                        // Binder, lock, memory and CPU keys are flushed only when their switch
                        // object is non-null; message and sampling keys have no switch check. A
                        // key matching none of the six names is skipped.
                        if ("cprf_jarvis_binder".equals(str) && perfMonitorBase.monitorSwitches.binderSwitch != null) {
                            BinderMonitor.INSTANCE.flush(buildSceneName, jsonString);
                        } else if ("cprf_jarvis_lock".equals(str) && perfMonitorBase.monitorSwitches.lockSwitch != null) {
                            LockMonitor.INSTANCE.flush(buildSceneName, jsonString);
                        } else if ("cprf_jarvis_memory".equals(str) && perfMonitorBase.monitorSwitches.memorySwitch != null) {
                            a memoryMonitor = MemoryScene.INSTANCE;
                            MemorySceneData memorySceneData = new MemorySceneData(level, time, buildSceneName, buildSnapshot);
                            // Memory and CPU data are not flushed inline. They are posted to
                            // PerfIntervalMonitor.handler, and only while the monitor reports
                            // itself open.
                            if (memoryMonitor.isOpen()) {
                                ViewUtils5.postTo(PerfIntervalMonitor.handler, new ARunnableS86S0200000_20(memorySceneData, memoryMonitor, 12));
                            }
                        } else if ("cprf_jarvis_cpu".equals(str) && perfMonitorBase.monitorSwitches.cpuSwitch != null) {
                            a cpuMonitor = CpuScene.INSTANCE;
                            CpuSceneData cpuSceneData = new CpuSceneData(level, time, buildSceneName, buildSnapshot);
                            if (cpuMonitor.isOpen()) {
                                ViewUtils5.postTo(PerfIntervalMonitor.handler, new ARunnableS86S0200000_20(cpuSceneData, cpuMonitor, 12));
                            }
                        } else if ("cprf_jarvis_main_looper_message".equals(str)) {
                            MessageMonitor.INSTANCE.flush(buildSceneName, jsonString);
                        } else if ("cprf_jarvis_sampling".equals(str)) {
                            SamplingMonitor.INSTANCE.flush(buildSceneName, jsonString);
                        }
                    }
                    TraceSection.end("SceneMonitor@e338.flushInternal$1L");
                    break;
                }
            case 1:
                TraceSection.begin("InteractLogService@7e74.onPublishStream$1");
                try {
                    reportPublishStream();
                } catch (Throwable th) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th;
                    }
                }
                TraceSection.end("InteractLogService@7e74.onPublishStream$1");
                break;
            case 2:
                TraceSection.begin("VideoContentReportManager@9a11.addVadSample$1");
                try {
                    VideoContentSampler videoContentSampler = ((VideoContentReportHost) this.target).vadSampler;
                    if (videoContentSampler != null) {
                        // A sampler that has not been created yet makes the sample be dropped
                        // silently.
                        videoContentSampler.addSample(this.number, this.timestamp);
                    }
                } catch (Throwable th) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th;
                    }
                }
                TraceSection.end("VideoContentReportManager@9a11.addVadSample$1");
                break;
            case 3:
                TraceSection.begin("VideoContentReportManager@9a11.addFaceDetectSample$1");
                try {
                    VideoContentSampler videoContentSampler2 = ((VideoContentReportHost) this.target).faceDetectSampler;
                    if (videoContentSampler2 != null) {
                        videoContentSampler2.addSample(this.number, this.timestamp);
                    }
                } catch (Throwable th) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th;
                    }
                }
                TraceSection.end("VideoContentReportManager@9a11.addFaceDetectSample$1");
                break;
            case 4:
                TraceSection.begin("VeLiveLogService@5388.onSendPktSlow$1");
                try {
                    JSONObject buildLog = ((LiveLogReporter) this.target).buildLog(null, this.timestamp);
                    // A null record from buildLog means nothing is queued.
                    if (buildLog != null) {
                        try {
                            ((LiveLogReporter) this.target).logBatcher.add(buildLog.put("event_key", "send_package_slow").put("send_package_duration", this.number));
                        } catch (JSONException e) {
                            // A JSON failure while adding the two fields is reported here and the
                            // record is dropped; the failure does not reach the outer filter.
                            ViewUtils5.reportError(e);
                        }
                    }
                } catch (Throwable th) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th;
                    }
                }
                TraceSection.end("VeLiveLogService@5388.onSendPktSlow$1");
                break;
            default:
                break;
        }
    }

    /**
     * Builds one event for the publish-stream callback and sends it through the handler. When the
     * config's LJIIZILJ flag is set, the event is named rtc_engine_api_callback and tagged with
     * api rtc_publish_stream; otherwise it is named rtc_publish_stream. A null event from
     * buildEvent stops the method silently. A JSONException is logged and the event is not sent,
     * so a partly filled event never goes out.
     */
    public final void reportPublishStream() {
        VPassInteractCfg interactCfg = ((InteractHandler) this.target).interactCfg;
        JSONObject event;
        if (interactCfg != null && interactCfg.LJIIZILJ()) {
            event = ((InteractHandler) this.target).buildEvent(this.timestamp, "rtc_engine_api_callback");
        } else {
            event = ((InteractHandler) this.target).buildEvent(this.timestamp, "rtc_publish_stream");
        }
        if (event == null) {
            return;
        }
        try {
            event.put("error_code", this.number);
            VPassInteractCfg interactCfg2 = ((InteractHandler) this.target).interactCfg;
            if (interactCfg2 != null && interactCfg2.LJIIZILJ()) {
                event.put("api", "rtc_publish_stream");
            }
            // Without a stream config, the event is sent with only error_code and, when flagged,
            // api. With a config, the URL, audio profile, bitrate, frame rate, size, codec and
            // session id are added.
            if (((InteractHandler) this.target).streamConfigProvider.getConfig() != null) {
                LayoutInfo6 config = ((InteractHandler) this.target).streamConfigProvider.getConfig();
                String sessionId = config.getSessionId();
                JSONObject withUrl = event.put("url", config.getUrl());
                AacProfile audioProfile = config.audioProfile;
                String codecName = "";
                String audioProfileName;
                // The profile is mapped through a switch-map array indexed by ordinal. The first
                // mapped entry gives LC, the second gives HE, and any other profile gives an empty
                // string.
                switch (LiveStreamSwitchMaps.$SwitchMap$X$AacProfile[audioProfile.ordinal()]) {
                    case 1:
                        audioProfileName = "LC";
                        break;
                    case 2:
                        audioProfileName = "HE";
                        break;
                    default:
                        audioProfileName = "";
                        break;
                }
                JSONObject withSize = withUrl.put("audio_profile", audioProfileName).put("meta_video_bitrate", config.videoBitrate)
                        .put("meta_video_framerate", config.videoFramerate).put("width", config.getWidth()).put("height", config.getHeight());
                VideoCodec videoCodec = config.videoCodec;
                // The codec uses the same scheme: the first mapped entry gives h264, the second
                // gives bytevc1, and otherwise codecName keeps its empty default.
                switch (LiveStreamSwitchMaps.$SwitchMap$X$VideoCodec[videoCodec.ordinal()]) {
                    case 1:
                        codecName = "h264";
                        break;
                    case 2:
                        codecName = "bytevc1";
                        break;
                    default:
                        break;
                }
                // The session id was read from the same config object before the puts, so all
                // stream fields in the event describe one config.
                withSize.put("video_codec", codecName).put("live_stream_session_id", sessionId);
            }
        } catch (JSONException e) {
            AVLog.ioe("live_client_monitor_log", String.valueOf(e));
            return;
        }
        ((InteractHandler) this.target).sendEvent(event);
    }

    @Override // java.lang.Object
    public String toString() {
        return this.value + "_" + super.toString();
    }

    /**
     * Used for the sample jobs. The timestamp comes from System.currentTimeMillis at construction,
     * so the sample carries the time the task was created, not the time it runs.
     */
    public ARunnableS4S0101100_20(VideoContentReportHost videoContentReportHost, int number, int i) {
        this.value = i;
        this.target = videoContentReportHost;
        this.number = number;
        this.timestamp = System.currentTimeMillis();
    }
}
