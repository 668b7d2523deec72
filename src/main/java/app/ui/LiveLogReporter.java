/*
 * Periodically samples push-stream statistics on a worker-thread handler and turns them into JSON
 * log events, and also emits start and end lifecycle events. Two self-rescheduling handler
 * messages drive the work: one builds a push_stream record from a fresh StaticsSnapshot and hands
 * it to the batcher, the other forwards the snapshot to the batcher's target and the connection's
 * stats listener. Each record starts from a common base of session fields, then adds encoder,
 * transport, stall and complexity data read from a shared PushStatsCollector. Several per-period
 * buffers and counters in that collector are read and then zeroed, so every report covers only the
 * time since the previous one.
 */
package app.ui;

import Y.ACallableS410S0100000_20;
import Y.ARunnableS86S0200000_20;

import android.os.Handler;
import android.os.Message;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.pusher.core.base.TEBundle;
import com.ss.pusher.core.engine.AdaptiveController;
import com.ss.pusher.core.engine.SITICalculator;
import com.ss.pusher.core.engine.Transport;
import com.ss.pusher.core.opengl.VideoColorRange;
import com.ss.pusher.core.opengl.YuvConverter;
import com.ss.pusher.core.params.PushBase;
import com.ss.pusher.core.params.SwitchParams;
import com.ss.pusher.core.utils.AVLog;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler callback whose handleMessage runs on the connection context's worker thread, because the
 * constructor builds the handler on that thread's looper.
 */
public final class LiveLogReporter implements Handler.Callback {
    /**
     * Message code for the loop that forwards statistics to the listener; after each run it
     * reposts itself every uploadDelay ms.
     */
    private static final int LOG_LIVE_MONITOR_ONCE = 103;
    /**
     * Message code for the loop that builds and hands off push_stream JSON every uploadInterval
     * ms.
     */
    static final int LOG_LIVE_MONITOR_REPEAT = 101;
    public static final String TAG = "VeLiveLogService";
    /**
     * Period of the push_stream loop in ms, kept within (1000, 60000] by the constructor,
     * otherwise 5000.
     */
    public long uploadInterval;
    public final DelegatingCallback logBatcher;
    public final ConnectionContext connectionContext;
    /**
     * Bit mask from PushBase; a set bit for a field, tested through StatsMask.CheckMask, keeps
     * that field out of the report.
     */
    public final int logFieldMask;
    public final PushBase pushBase;
    public final BPEAHandler handler;
    public final PusherSession session;
    /**
     * Wall-clock ms of the last start event; 0 means no start was recorded, so the end event then
     * omits push_duration.
     */
    public long pushStartTime;
    public final PushStatsCollector streamState;
    public final StaticsSnapshot streamStats;
    public final SwitchParams switchParams;
    /**
     * Counts push_stream builds made after the collector's startTime became non-zero.
     */
    public long delayedPackageCount;
    /**
     * Period of the statistics-forwarding loop in ms, chosen in setUploadConfig.
     */
    public long uploadDelay;

    /**
     * Both branches reschedule their own message after the try block, so a caught failure in one
     * sample does not stop its loop. Returning true marks every message as handled, including
     * unknown codes.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        int msgType = msg.what;
        if (LiveLogReporter.LOG_LIVE_MONITOR_REPEAT == msgType) {
            try {
                // collect fills the reused snapshot; a false result skips this period's output but
                // the message is still reposted.
                if (streamStats.collect(this.session, this.connectionContext)) {
                    JSONObject pushLog = buildPushStreamJson(streamStats);
                    if (pushLog != null) {
                        logBatcher.onPushStreamLog(pushLog);
                    }
                }
            } catch (JSONException exception) {
                // Only JSONException is caught here; the record for this period is dropped.
                AVLog.ioe(TAG, "upload push_stream failed");
            }
            ViewUtils5.sendEmptyMessageDelayed(LiveLogReporter.LOG_LIVE_MONITOR_REPEAT, uploadInterval, handler);
        } else if (LiveLogReporter.LOG_LIVE_MONITOR_ONCE == msgType) {
            try {
                // Any exception, including one thrown by the listener, is swallowed so the loop
                // keeps running.
                if (streamStats.collect(this.session, this.connectionContext)) {
                    this.logBatcher.onStatistics(streamStats);
                    this.connectionContext.getStatsListener().onStatistics(streamStats);
                }
            } catch (Exception ignored) {
            }
            ViewUtils5.sendEmptyMessageDelayed(LiveLogReporter.LOG_LIVE_MONITOR_ONCE, uploadDelay, handler);
        }
        return true;
    }

    /**
     * Adds codec tags and the hardware flag to an existing object; put replaces keys already
     * present, such as video_codec and hardware from the base JSON. An exception part way through
     * leaves the puts made before it in place.
     */
    public final void putCodecFields(JSONObject json) {
        String audioCodec = pushBase.LJ.getTag();
        String audioProfile = pushBase.LJFF.getTag();
        String videoCodec = pushBase.LIZIZ.getTag();
        String videoProfile = pushBase.LIZLLL.getTag();
        try {
            json.put("audio_codec", audioCodec)
                .put("audio_profile", audioProfile)
                .put("video_codec", videoCodec)
                .put("video_profile", videoProfile)
                .put("hardware", pushBase.useHardwareEncode ? 1 : 0);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns null when the base JSON could not be built or the snapshot is null; otherwise the
     * full push_stream record. Reading it has side effects: it clears the collector's flag, status
     * buffers and stall counters, updates its connection state and last RTT sample, and may clear
     * the transport's net-info values.
     */
    public final JSONObject buildPushStreamJson(StaticsSnapshot snapshot) throws JSONException {
        JSONObject json = buildBaseJson(null, System.currentTimeMillis());
        if (json != null && snapshot != null) {
            double encodeFps = RateUtil.computeRate(snapshot.encodeFpsCounter);
            double sendEncodeFps = RateUtil.computeRate(snapshot.audioSendFpsCounter);
            // Counts only builds made after the collector recorded a start time.
            if (this.streamState.startTime != 0L) {
                this.delayedPackageCount++;
            }

            // 获取视频信息
            int transformColorRange = -1;
            String transformColorRangeStr = "Unknown";
            // Color range is reported only for software encoding; with hardware encoding the value
            // stays -1 and is reported as "Unknown".
            if (!this.pushBase.useHardwareEncode) {
                // The result is cached in a static field, so it is computed at most once while
                // that field holds -1, and then shared by every reporter.
                if (VideoColorRange.LIZ == -1) {
                    float[] y_vector = YuvConverter.LJIILJJIL[0];
                    // Sums the first four entries of the first converter row and scales by 255.
                    // For example, entries that add up to 1.0 give 255, which is above 245, so the
                    // cached value becomes 0 and the string reported is "FullRange".
                    float y_avg = y_vector[0] * 1 + y_vector[1] * 1 + y_vector[2] * 1 + y_vector[3];
                    y_avg *= 255;
                    if (y_avg > 245) {
                        VideoColorRange.LIZ = 0;
                    } else {
                        VideoColorRange.LIZ = 1;
                    }
                }
                transformColorRange = VideoColorRange.LIZ;
            }
            if (transformColorRange == 0) {
                transformColorRangeStr = "FullRange";
            } else if (transformColorRange == 1) {
                transformColorRangeStr = "VideoRange";
            }

            // Bitrates are divided by 1000 with integer division, e.g. 2,500,000 becomes 2500, and
            // 999 becomes 0.
            long metaVideoBitrate = this.pushBase.LIZ / 1000;
            // max_video_bitrate is never reported below the configured video bitrate, even when
            // the configured maximum is smaller.
            long maxVideoBitrate = Math.max(metaVideoBitrate, pushBase.maxBitrate / 1000);

            json = json.put("event_key", "push_stream")
                .put("audio_channel", this.pushBase.LJII.getChannel()) // 音频通道
                .put("audio_enc_bitrate", (int)snapshot.audioEncodeBitrate / 1000) // 音频实际编码码率，单位 kbps
                .put("audio_sample", pushBase.LJI.getSampleRate()) // 音频采样率
                .put("drop_count", snapshot.queueDropCount + snapshot.transportDropCount) // 队列中最老的音视频数据帧被丢弃或网络传输删除帧的次数(含audio和video)
                .put("transport_drop_count", snapshot.transportDropCount)
                .put("duration", snapshot.duration) // 推流累计时长
                .put("encode_fps", encodeFps) // 视频编码的帧率
                .put("async_encode", pushBase.enableASyncEncode)
                .put("width", pushBase.width) // 视频宽
                .put("height", pushBase.height) // 视频高
                .put("i_key_frame_max", (int)pushBase.gopSec) // 视频最大的I帧间隔
                .put("meta_audio_bitrate", pushBase.audioBitrate / 1000) // 配置的音频码率
                .put("meta_video_bitrate", metaVideoBitrate) // 配置的视频码率
                .put("max_video_bitrate", maxVideoBitrate) // 配置的视频码率最大档
                .put("min_video_bitrate", pushBase.minBitrate / 1000) // 配置的视频码率最小档
                .put("default_bitrate", pushBase.defaultBitrate / 1000) // 配置的视频码率默认档
                .put("meta_video_framerate", pushBase.fps) // 视频帧率
                .put("package_delay", (int)(snapshot.packageDelay + 0.5))  //  视频编码包延迟
                .put("real_bitrate", (int)snapshot.realBitrate / 1000) // 推流总码率, 包括音频和视频
                .put("network_quality", snapshot.networkQuality.ordinal()) // 网络状态统计
                .put("real_video_framerate", RateUtil.computeRate(snapshot.sendVideoFpsCounter)) // 发送出去的视频帧率
                .put("rtmp_buffer_time", snapshot.rtmpBufferTime)
                .put("venc_max_cont_b", snapshot.maxContinuousBFrames) // 编码器连续输出B帧的最大数量
                .put("video_enc_bitrate", (int)snapshot.videoEncodeBitrate / 1000) // 视频编码平均码率
                .put("transform_color_range", transformColorRangeStr) // 视频色彩范围
                .put("iframe_psnr", snapshot.iframePsnr)  // I帧psnr统计
                .put("pframe_psnr", snapshot.pframePsnr)  // P帧psnr统计
                .put("real_gop_ms", snapshot.realGopMs) // 实际gop时长ms
                .put("sei_bitrate", snapshot.seiBitrate / 1000L)
                .put("transport_last_audio_dts", snapshot.lastAudioDts) // Transport 模块最近一次发送的Audio数据dts
                .put("transport_last_video_dts", snapshot.lastVideoDts) // Transport 模块最近一次发送的Video数据dts
                .put("audio_send_encode_fps", sendEncodeFps)
                .put("anchor_video_delay", snapshot.anchorVideoDelay);

            // 单独的message字段强行添加
            JSONObject message = new JSONObject();

            // The flag is read here and reset to 0 further down, so it reflects only the current
            // period.
            json.put("flag", this.streamState.flag);
            String transportLayerStatus = "null";
            // Each status buffer is reported as its text only when it is non-empty and not masked;
            // otherwise the literal string "null" is written.
            if (streamState.transportLayerStatus.length() != 0 && !StatsMask.CheckMask(this.streamState.logFieldMask, StatsMask.transport_layer_status)) {
                transportLayerStatus = this.streamState.transportLayerStatus.toString();
            }
            json.put("transport_layer_status", transportLayerStatus);
            String pushStreamStallStatus = "null";
            if (streamState.pushStreamStallStatus.length() != 0 && !StatsMask.CheckMask(this.streamState.logFieldMask, StatsMask.push_stream_stall_status)) {
                pushStreamStallStatus = this.streamState.pushStreamStallStatus.toString();
            }
            json.put("push_stream_stall_status", pushStreamStallStatus);
            String avoCacheInfo = "null";
            if (streamState.avoCacheInfo.length() != 0 && !StatsMask.CheckMask(this.streamState.logFieldMask, StatsMask.avo_cache_info)) {
                avoCacheInfo = this.streamState.avoCacheInfo.toString();
            }
            json.put("avo_cache_info", avoCacheInfo);

            // Reset after reading so that the next report does not repeat this period's flag or
            // status text, even when that text was masked.
            this.streamState.flag = 0;
            this.streamState.transportLayerStatus.setLength(0);
            this.streamState.pushStreamStallStatus.setLength(0);
            this.streamState.avoCacheInfo.setLength(0);

            PushStatsCollector statsCollector = this.streamState;
            AdaptiveController bitrateChecker;
            // The controller is read under the holder's lock only when the collector is marked
            // thread-safe.
            if (statsCollector.threadSafe) {
                synchronized (statsCollector.contextHolder) {
                    bitrateChecker = statsCollector.contextHolder.getAdaptiveController();
                }
            } else {
                bitrateChecker = statsCollector.contextHolder.getAdaptiveController();
            }
            if (bitrateChecker != null) {
                ACallableS410S0100000_20 acallable = new ACallableS410S0100000_20(bitrateChecker, 1);
                // The callable's value is fetched through FutureUtils from the controller's field
                // and unboxed to an int.
                json.put("level_check_result", ((Integer) FutureUtils.getResult(bitrateChecker.LIZLLL, acallable)).intValue());
            }

            // Stall data is handled only when monitoring is enabled and both stat objects exist;
            // masking drops only the JSON output, not the accumulation or reset.
            if (this.streamState.isStallMonitorEnabled()) {
                if (this.streamState.stallStats != null && this.streamState.previousStallStats != null) {
                    if (!StatsMask.CheckMask(this.streamState.logFieldMask, StatsMask.transport_send_stall)) {
                        this.streamState.stallStats.putStallInfo(json);
                    }
                    // Must run before the counters below are zeroed, otherwise it would receive
                    // only zeros.
                    this.streamState.previousStallStats.accumulate(this.streamState.stallStats);
                    // reset the stall counters for the next reporting period
                    this.streamState.stallStats.totalSendTime = 0L;
                    this.streamState.stallStats.maxSendTime = 0L;
                    this.streamState.stallStats.totalSendBytes = 0L;
                    this.streamState.stallStats.stallDuration = 0L;
                    this.streamState.stallStats.stallCount = 0;
                    this.streamState.stallStats.sendCount = 0;
                    this.streamState.stallStats.failCount = 0;
                    this.streamState.stallStats.timeoutCount = 0;
                    this.streamState.stallStats.lastStallTime = 0L;
                    this.streamState.stallStats.retryCount = 0;
                }
            }

            // Elapsed ms since the collector's start time; omitted while that time is 0.
            if (this.streamState.startTime != 0L) {
                json.put("time_diff", System.currentTimeMillis() - this.streamState.startTime);
            }

            Reference<?> complexityRef = this.streamState.contextHolder.complexityRef;
            VideoComplexitySIti strategy = (VideoComplexitySIti) (complexityRef == null ? null : complexityRef.get());
            SITICalculator calculator;
            int level = -1;
            // cur_category is -1 when the weak reference is cleared or there is no calculator.
            // When the calculator's flag is set, it is the calculator's own value.
            if (strategy != null && (calculator = strategy.sitiCalculator) != null) {
                // -2 when the calculator has no category yet
                level = calculator.LLILLIZIL ? calculator.LLILL : -2;
            }
            message.put("cur_category", level);

            // The reference is read again rather than reused, and an empty or null performance
            // string adds no key.
            String performance = "";
            complexityRef = this.streamState.contextHolder.complexityRef;
            strategy = (VideoComplexitySIti) (complexityRef == null ? null : complexityRef.get());
            if (strategy != null) {
                SITICalculator performanceCalculator = strategy.sitiCalculator;
                if (performanceCalculator != null) {
                    performance = performanceCalculator.GetPerformance();
                }
            }
            if (performance != null && !performance.isEmpty()) {
                message.put("video_cplx_performance", performance);
            }

            message.put("video_codec_info", this.streamState.videoEncodeErrorMsg); //视频编码器信息
            message.put("audio_codec_info", this.streamState.audioEncodeErrorMsg); //音频编码器信息

            // Network fields are added only when both the encoder and the transport session exist;
            // otherwise none of the keys from rtt to jitter_ms appear.
            PushStatsCollector statsCollector2 = this.streamState;
            Object encoder = statsCollector2.contextHolder.getEncoder();
            RtmpPushSession transport = (RtmpPushSession) statsCollector2.contextHolder.getTransportSession();
            if (encoder != null && transport != null) {
                long rttInfo = transport.getNetInfo(2999);
                long bweInfo = transport.getNetInfo(2001);
                long packetlossInfo = transport.getNetInfo(2002);
                long duration = transport.getNetInfo(2000);
                long bitrateInfo = transport.getNetInfo(3003);
                // The 64-bit value holds two 32-bit halves. The int cast keeps the low half as a
                // signed value, e.g. 0x0000000A00000014 gives 20 here.
                long preBitrateInfo = (int) (bitrateInfo & 0xFFFFFFFF);
                // The high half, shifted down by 32; for the same example, 0x0000000A00000014,
                // this gives 10.
                long realBitrateInfo = (int) ((bitrateInfo & 0xFFFFFFFF00000000L) >> 32);
                // Maps 1, 2 and 3 to Good, Poor and Bad, and any other value to Unknown, and
                // stores the result in the collector.
                int networkQuality = (int) transport.getNetInfo(3000);
                if (networkQuality == 1) {
                    statsCollector2.connectionState = NetworkQuality.Good;
                } else if (networkQuality == 2) {
                    statsCollector2.connectionState = NetworkQuality.Poor;
                } else if (networkQuality == 3) {
                    statsCollector2.connectionState = NetworkQuality.Bad;
                } else {
                    statsCollector2.connectionState = NetworkQuality.Unknown;
                }
                long rtt = 0;
                long bwe = 0;
                double packetLossRate = 0;
                long bufferDuration = 0;
                long bitrate = 0;
                // Each raw value is divided by the same count, so all stay 0 when the count is 0
                // or negative. For example, a count of 4 and a raw value of 200 give 50.
                if (rttInfo > 0) {
                    rtt = bweInfo / rttInfo;
                    bwe = duration / rttInfo;
                    // The loss value is further divided by 100; a raw 800 with a count of 4 gives
                    // 800 / 400 = 2.0.
                    packetLossRate = (double) packetlossInfo / (rttInfo * 100L);
                    bufferDuration = preBitrateInfo / rttInfo;
                    bitrate = realBitrateInfo / rttInfo;
                    Transport netTransport = transport.transport;
                    // The transport's values are cleared only in the branch where they were
                    // divided out.
                    if (netTransport != null) {
                        netTransport.clearNetInfoInt64Value();
                    }
                }
                long jitter_ms = 0;
                // -1 means there is no earlier sample, so the first report has a jitter of 0.
                // After that it is the absolute change, e.g. a previous value of 40 and a current
                // one of 55 give 15.
                if (statsCollector2.sendBufferDuration != -1) {
                    jitter_ms = Math.abs(rtt - statsCollector2.sendBufferDuration);
                }
                // Stores this period's value as the baseline for the next jitter calculation.
                statsCollector2.sendBufferDuration = rtt;
                // A failure here is swallowed, so the rest of the record is still built.
                try {
                    json.put("rtt", rtt).put("bwe", bwe).put("loss_rate", packetLossRate)
                            .put("retransmit_bitrate", bufferDuration).put("transport_bitrate", bitrate)
                            .put("jitter_ms", jitter_ms);
                } catch (JSONException ignored) {
                }
            }

            putCodecFields(json);

            // ROI details go into the nested message only when ROI is on and the roi bit of this
            // reporter's own mask is clear. The bundle is released after its two values are read.
            int roiOn = this.pushBase.LIZJ();
            if (roiOn != 0 && !StatsMask.CheckMask(this.logFieldMask, StatsMask.roi)) {
                TEBundle encParams = this.pushBase.LIZLLL();
                JSONObject json2 = new JSONObject();
                json2.put("roi_on", roiOn);
                json2.put("roi_qp", encParams.getInt("roi_qp"));
                json2.put("roi_bitrate_ratio", encParams.getDouble("roi_bitrate_ratio"));
                message.put("roi", json2);
                encParams.release();
            }

            // The nested message object is stored as a string produced by ViewUtils5, not as a
            // nested JSON object.
            json.put("message", ViewUtils5.toMessageString(message));
            return json;
        }

        return null;
    }

    /**
     * true records the start time and emits live_pusher_start. false emits live_pusher_end with
     * the duration and encoder counters, then may detach the global log device.
     */
    public final void reportLifecycle(boolean start) {
        JSONObject json = new JSONObject();
        try {
            // One timestamp serves both the event and the duration. For example, a start at 1000
            // and an end at 6000 give a push_duration of 5000.
            long currentTime = System.currentTimeMillis();
            json.put("report_version", 5)
                    .put("product_line", "live")
                    .put("timestamp", currentTime)
                    .put("mode", "push")
                    .put("project_key", session.config.projectKey);

            if (start) {
                this.pushStartTime = currentTime;
                json.put("event_key", "live_pusher_start");
            } else {
                json.put("event_key", "live_pusher_end");

                if (this.pushStartTime != 0) {
                    json.put("push_duration", currentTime - this.pushStartTime);
                }

                int jsonCreateEncodeCount = 0;
                int jsonChangeVideoFpsCount = 0;

                // Counters default to 0 when the encode controller's weak reference is missing or
                // cleared.
                Reference<?> encoderRef = this.streamState.contextHolder.encodeControllerRef;
                VideoEncodeController encoder = (VideoEncodeController) (encoderRef == null ? null : encoderRef.get());
                if (encoder != null) {
                    jsonCreateEncodeCount = encoder.encodeCount;
                }
                json.put("create_encode_count", jsonCreateEncodeCount);

                Reference<?> encoderRef2 = this.streamState.contextHolder.encodeControllerRef;
                VideoEncodeController encoder2 = (VideoEncodeController) (encoderRef2 == null ? null : encoderRef2.get());
                if (encoder2 != null) {
                    if (encoder2.fpsTracker != null) {
                        jsonChangeVideoFpsCount = encoder2.fpsTracker.changeCount;
                    }
                }
                json.put("change_video_fps_count", jsonChangeVideoFpsCount);
            }
        } catch (Exception e) {
            // On any exception the event is logged and nothing is posted.
            ViewUtils5.logException(e);
            AVLog.ioe(TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Create live core log error: ").append(e)));
            return;
        }
        // The JSON is handed to a runnable posted on the worker handler, so the send happens on
        // that thread after this method returns.
        ViewUtils5.postRunnable(handler, new ARunnableS86S0200000_20(json, this, 144));
        // Clearing the global log device happens only for end events with the switch on, and after
        // the runnable has been posted.
        if (!start && switchParams.fixLogFilterLeak) {
            AVLog.setupLogKibanaDevice(null);
        }
    }

    /**
     * Fills the given object, or a new one when it is null, with the common session fields and the
     * collector's URL info. Returns null if any put fails.
     */
    public final JSONObject buildBaseJson(JSONObject json, long currentTime) {
        String videoCodec = this.pushBase.LIZIZ.getTag();
        try {
            if (json == null) {
                json = new JSONObject();
            }
            json = json.put("product_line", "live")
                .put("version", "2.0.0")
                .put("live_sdk_version", LivePusherBase.getVersion())
                .put("report_version", 5)
                .put("timestamp", currentTime) // Epoch timestamp in ms.
                .put("mode", "push")
                .put("project_key", session.config.projectKey)
                .put("qId", this.pushBase.qosIdV2.toString())
                .put("video_codec", videoCodec)
                .put("hardware", this.pushBase.useHardwareEncode ? 1 : 0);
            this.streamState.putUrlInfo(json);
            return json;
        } catch (JSONException e) {
            ViewUtils5.logException(e);
            return null;
        }
    }

    /**
     * The session must already carry its SDK settings and the connection context a running worker
     * thread, since both are read here. The collector is created with this reporter, so it exists
     * before any message is handled.
     */
    public LiveLogReporter(PusherSession session, ConnectionContext connectionContext) {
        //初始化log信息
        this.pushStartTime = 0;
        this.logBatcher = new DelegatingCallback();
        this.session = session;
        this.pushBase = this.session.liveSdkSetting.mPushBase;
        this.switchParams = this.session.liveSdkSetting.switchParams;
        this.connectionContext = connectionContext;
        // Registers this reporter with the connection through a WeakReference, which does not keep
        // the reporter reachable.
        this.connectionContext.logServiceRef = new WeakReference<>(this);
        this.handler = new BPEAHandler(connectionContext.workerThread.getLooper(),this);
        this.uploadInterval = pushBase.uploadLogInterval;
        // Values of 1000 or less, or above 60000, fall back to 5000. For example, 1000 gives 5000,
        // while 60000 is kept.
        this.uploadInterval = uploadInterval > 1000 && uploadInterval <= 60000 ? uploadInterval : 5000;
        this.streamState = new PushStatsCollector(session, this, connectionContext);
        this.streamStats = new StaticsSnapshot();

        this.logFieldMask = pushBase.logFieldMask;

        // A WeakLogger pointing at this reporter is installed only when no device was set from
        // outside.
        if (!AVLog.isLogKibanaDeviceSetFromExternal()){
            AVLog.setupLogKibanaDevice(new WeakLogger(this));
        }
        LogSink3 logDevice = AVLog.getLogKibanaDevice();
        // An existing WeakLogger, for example one installed by an earlier reporter, is repointed
        // to this instance.
        if (logDevice instanceof WeakLogger) {
            ((WeakLogger) logDevice).serviceRef = new WeakReference<>(this);
        }

    }

    /**
     * Sets the batcher target and the forwarding period, then restarts the forwarding loop. config
     * is taken as seconds in 1..60, so 10 gives 10000 ms; any other value uses uploadInterval.
     */
    public final void setUploadConfig(ResponseHandler target, int config) {
        this.logBatcher.target = target;
        if (config > 0 && config <= 60) {
            this.uploadDelay = config * 1000L;
        } else {
            this.uploadDelay = uploadInterval;
        }
        // Removing pending messages first keeps only one forwarding loop running. With a null
        // target the loop simply stops.
        this.handler.removeMessages(LiveLogReporter.LOG_LIVE_MONITOR_ONCE);
        if (target != null) {
            ViewUtils5.sendEmptyMessage(this.handler, LiveLogReporter.LOG_LIVE_MONITOR_ONCE);
        }
    }
}
