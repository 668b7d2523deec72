/*
 * Carries an owner object, two ints, a long and a string into a Runnable and, based on kind,
 * handles media encoder and streaming events. Kind 0 reacts to encoder status codes and can
 * reconfigure a failing hardware encoder. Kinds 1, 5 and 6 build a JSON event from the long value,
 * add fields to it and pass it to a callback or sender. Kinds 2, 3 and 4 forward all four values
 * unchanged to a session or wrapper method. Kinds 0 to 2 run inside the ExceptionFilter catch-all.
 * Kinds 3 to 6 handle only JSONException locally, so any other throwable there escapes and skips
 * the trace end call.
 */
package Y;

import X.ErrorState15;
import X.ExceptionUtils;
import X.JsonCallback3;
import X.CropCallback;
import X.CropRequest;
import X.ExceptionFilter;
import X.LiveLogReporter;
import X.LiveMediaStreamWrapper;
import X.RtmpPushSession;
import X.StringBuilderUtils;
import X.TraceLogger;

import com.ss.pusher.core.params.RtmpCacheConfig;
import com.ss.ttlivestreamer.core.utils.AVLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ARunnableS0S1102100_20 implements Runnable {
    public final int $t;
    public Object l1;
    public int i2;
    public int i3;
    /**
     * This long is passed to buildEvent in kinds 1, 5 and 6 and forwarded unchanged in kinds 2 to
     * 4. In kind 0 it only appears in the code-5 log line, as code3.
     */
    public long j4;
    public String s0;

    /**
     * The owner must match kind: CropRequest for 0, ErrorState15 for 1, RtmpPushSession for 2 and
     * 4, LiveMediaStreamWrapper for 3, and LiveLogReporter for 5 and 6. For kind 0 the cast only
     * happens when the code is 2, so other codes accept any owner.
     */
    public ARunnableS0S1102100_20(Object owner, int code, int extra, long timestamp, String message, int kind) {
        this.$t = kind;
        this.l1 = owner;
        this.i2 = code;
        this.i3 = extra;
        this.j4 = timestamp;
        this.s0 = message;
    }

    @Override
    public final void run() {
        int kind = this.$t;
        String message = this.s0;
        int code = this.i2;
        Object owner = this.l1;
        switch (kind) {
            case 0:
                TraceLogger.begin("VideoCatcher@f6d7.onMediaEncodeStreamEvent$1");
                try {
                    // The profile stays 1 unless the software fallback sets it to 3. For example,
                    // a hardware encoder at profile level 2 is re-applied with hardware still on
                    // and profile 1. A later failure at level 1 then switches it to bytevc0,
                    // software, profile 3.
                    int profile = 1;
                    if (code == 1) {
                        AVLog.iod("VideoCatcher", "Video encoder created");
                    } else if (code == 2) {
                        CropRequest cropRequest = (CropRequest) owner;
                        String videoType = cropRequest.encoderParams.getString("video_type");
                        // With no encoder attached, code 2 changes nothing. videoType is read
                        // before this check and is only used in the failure message.
                        if (cropRequest.encoder != null) {
                            String newVideoType = cropRequest.encoderParams.getString("video_type");
                            int profileLevel = cropRequest.encoderParams.getInt("video_profileLevel");
                            if (cropRequest.hardwareEnabled) {
                                // hardware encoder failed at profile 1: fall back to software bytevc0
                                if (profileLevel == 1) {
                                    cropRequest.hardwareEnabled = false;
                                    newVideoType = "video/bytevc0";
                                    profile = 3;
                                }
                                AVLog.iow("VideoCatcher", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Video encoder switch to ").append(newVideoType).append(", hardware ").append(cropRequest.hardwareEnabled).append(", profile ").append(profile)));
                                // The three settings are written back into encoderParams before
                                // setParameter, so the encoder receives the new type, acceleration
                                // flag and profile as one parameter set.
                                cropRequest.encoderParams.setString("video_type", newVideoType);
                                cropRequest.encoderParams.setBool("video_enable_accelera", cropRequest.hardwareEnabled);
                                cropRequest.encoderParams.setInt("video_profileLevel", profile);
                                cropRequest.encoder.setParameter(cropRequest.encoderParams);
                            } else {
                                // A software encoder has no further fallback, so the failure goes
                                // to the callback with error -4. With no callback, it is only
                                // logged.
                                String error = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Video encoder(").append(videoType).append(") created failed"));
                                AVLog.ioe("VideoCatcher", error);
                                CropCallback cropCallback = cropRequest.callback;
                                if (cropCallback != null) {
                                    cropCallback.onError(-4, error);
                                }
                            }
                        }
                    } else if (code == 5) {
                        // Code 5 logs every raw value. Codes other than 1, 2 and 5 are ignored.
                        AVLog.iow("VideoCatcher", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Video encoder format changed: code1 ").append(this.i2).append(", code2 ").append(this.i3).append(", code3 ").append(this.j4).append(", msg \"").append(message).append("\"")));
                    }
                } catch (Throwable t) {
                    if (!ExceptionFilter.shouldSuppress(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("VideoCatcher@f6d7.onMediaEncodeStreamEvent$1");
                return;
            case 1:
                TraceLogger.begin("LiveStreamLogService@648d.extError$1");
                try {
                    // When buildEvent returns null, no event is built and the callback is not
                    // called.
                    JSONObject buildEvent = ((ErrorState15) owner).buildEvent(this.j4);
                    if (buildEvent != null) {
                        try {
                            // This path stores the string under the key "msg", while kind 6 uses
                            // "message" for the same value.
                            buildEvent.put("event_key", "live_ext_shutdown").put("error_type", this.i2).put("error_code", this.i3).put("msg", this.s0);
                            JsonCallback3 jsonCallback3 = ((ErrorState15) owner).jsonCallback;
                            if (jsonCallback3 != null) {
                                jsonCallback3.onResult(buildEvent);
                            }
                        } catch (JSONException e) {
                            // A JSONException during the puts is reported and the event is
                            // dropped, so the callback is not called with a partial event.
                            ExceptionUtils.report(e);
                        }
                    }
                } catch (Throwable t) {
                    if (!ExceptionFilter.shouldSuppress(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("LiveStreamLogService@648d.extError$1");
                return;
            case 2:
                TraceLogger.begin("VeLiveTransportWrapper@6ba5.onRtmpFailed$1");
                try {
                    ((RtmpPushSession) owner).onRtmpFailed(this.i2, this.i3, this.j4, this.s0);
                } catch (Throwable t) {
                    if (!ExceptionFilter.shouldSuppress(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("VeLiveTransportWrapper@6ba5.onRtmpFailed$1");
                return;
            case 3:
                LiveMediaStreamWrapper mediaStreamWrapper = (LiveMediaStreamWrapper) owner;
                mediaStreamWrapper.getClass();
                TraceLogger.begin("VeLiveMediaStreamWrapper@344b.onMediaEncodeStreamEvent$1L");
                mediaStreamWrapper.onMediaEncodeStreamEvent(this.i2, this.i3, this.j4, this.s0);
                TraceLogger.end("VeLiveMediaStreamWrapper@344b.onMediaEncodeStreamEvent$1L");
                return;
            case 4:
                RtmpPushSession pushSession = (RtmpPushSession) owner;
                pushSession.getClass();
                TraceLogger.begin("VeLiveTransportWrapper@6ba5.onTransportEvent$1L");
                pushSession.onTransportEvent(this.i2, this.i3, this.j4, this.s0);
                TraceLogger.end("VeLiveTransportWrapper@6ba5.onTransportEvent$1L");
                return;
            case 5:
                LiveLogReporter fpsReporter = (LiveLogReporter) owner;
                fpsReporter.getClass();
                TraceLogger.begin("VeLiveLogService@5388.onFpsAdjust$1L");
                // Unlike kind 1, this builder takes an extra first argument, passed as null,
                // before the timestamp.
                JSONObject fpsEvent = fpsReporter.buildEvent(null, this.j4);
                if (fpsEvent != null) {
                    try {
                        RtmpCacheConfig rtmpCacheConfig = fpsReporter.session.config.rtmpCacheConfig;
                        int minVideoFps;
                        int maxVideoFps;
                        // The fps bounds come from the cache config only when it exists and is
                        // enabled. Otherwise both are reported as 0.
                        if (rtmpCacheConfig != null && rtmpCacheConfig.isEnabled()) {
                            minVideoFps = rtmpCacheConfig.minVideoFps;
                            maxVideoFps = rtmpCacheConfig.maxVideoFps;
                        } else {
                            minVideoFps = 0;
                            maxVideoFps = 0;
                        }
                        // adjust_step is the absolute difference between the two rates, so going
                        // from 30 to 24 and from 24 to 30 both give 6.
                        fpsEvent.put("event_key", "fps_adjust").put("fps_beforeadjust", this.i2).put("fps_afteradjust", this.i3)
                                .put("min_fps", minVideoFps).put("max_fps", maxVideoFps).put("adjustment", this.s0)
                                .put("adjust_step", Math.abs(this.i3 - this.i2));
                        // The event is sent only after every put succeeds. A JSONException skips
                        // the send and is reported instead.
                        fpsReporter.eventSender.send(fpsEvent);
                    } catch (JSONException e) {
                        ExceptionUtils.report(e);
                    }
                }
                TraceLogger.end("VeLiveLogService@5388.onFpsAdjust$1L");
                return;
            case 6:
                LiveLogReporter errorReporter = (LiveLogReporter) owner;
                errorReporter.getClass();
                TraceLogger.begin("VeLiveLogService@5388.extError$1L");
                JSONObject errorEvent = errorReporter.buildEvent(null, this.j4);
                if (errorEvent != null) {
                    try {
                        // The same event key as kind 1 is used here, but the event is sent through
                        // eventSender rather than a callback.
                        errorEvent.put("event_key", "live_ext_shutdown").put("error_type", this.i2).put("error_code", this.i3)
                                .put("message", this.s0);
                        errorReporter.eventSender.send(errorEvent);
                    } catch (JSONException e) {
                        ExceptionUtils.report(e);
                    }
                }
                TraceLogger.end("VeLiveLogService@5388.extError$1L");
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }

    /**
     * A typed entry point for RtmpPushSession owners. Both branches store the same five fields, so
     * the resulting object matches what the generic constructor would build for the same
     * arguments.
     */
    public ARunnableS0S1102100_20(RtmpPushSession rtmpPushSession, int code, int extra, long timestamp, String message, int kind) {
        this.$t = kind;
        if (2 - kind != 0) {
            this.l1 = rtmpPushSession;
            this.i2 = code;
            this.i3 = extra;
            this.j4 = timestamp;
            this.s0 = message;
            return;
        }
        this.l1 = rtmpPushSession;
        this.i2 = code;
        this.i3 = extra;
        this.j4 = timestamp;
        this.s0 = message;
    }
}
