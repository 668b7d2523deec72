/*
 * Packs twelve unrelated deferred tasks into one Runnable, and taskType picks which one runs:
 * setting a camera shutter time, releasing encoded RTC video frames (optionally on the main GL
 * thread), passing mixed 10 ms audio frames to an audio sink, building interact connection-time
 * and push-result log events, starting a Lyrax player, handing off a surface, and forwarding a
 * Gecko update success. Each instance carries one target object, one payload object and one long,
 * filled by one of three constructors. run() switches on taskType to a static run$N method, which
 * casts those fields to the types its task expects. Every run$N method wraps its work in
 * TraceSection begin/end calls. Types 1 and 3 may create and post a type 2 or type 4 instance, so
 * the constructors' field placement must match what those later tasks read.
 */
package Y;

import X.ChorusMixingObserver;
import X.ClientStreamMixer;
import X.EventService;
import X.ExceptionFilter;
import X.GeckoUpdateListener3;
import X.GeckoUpdateListener4;
import X.InteractHandler;
import X.LiveLogReporter;
import X.LivePlayer3;
import X.LyraxPlayerController;
import X.LyraxPlayerLogProcessor;
import X.MixStreamObserver;
import X.PlayState11;
import X.ReferenceCounted;
import X.RtcStreamMixer;
import X.RtcVideoSink;
import X.StatsSnapshot2;
import X.StringBuilderUtils;
import X.TraceSection;
import X.VideoFramePusher;
import X.VideoFrameRenderer;
import X.ViewUtils2;

import android.os.Handler;
import android.view.Surface;

import com.bytedance.geckox.model.UpdatePackage;
import com.ss.android.ttvecamera.TECameraCapture;
import com.ss.android.ttvecamera.b0;
import com.ss.lyrax.ILyraxSubscriber;
import com.ss.lyrax.audio.LyraxAudioStallDetectConfig;
import com.ss.ttlivestreamer.core.engine.AudioSink;
import com.ss.ttlivestreamer.core.opengl.GLThreadManager;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.TimeUtils;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.VPassInteractCfg;
import com.ss.videoarch.liveplayer.VideoLiveManager;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Merged runnable; {@code taskType} selects which task {@link #run()} performs.
 */
public class ARunnableS20S0200100_20 implements Runnable {

    /**
     * Fixed at construction; run() accepts 0 through 11, and any other value makes run() return
     * without doing anything.
     */
    public final int taskType;
    /**
     * Meaning depends on taskType, and for types 1 and 3 the constructors put the frame here
     * instead of the pusher or sink, so always check the matching run$N before changing which
     * object goes where.
     */
    public Object target;
    /**
     * Second per-task object, cast by each run$N to its own expected type (frame, camera capture,
     * byte[] audio, long[] timings, player, listener package and so on).
     */
    public Object payload;
    /**
     * Per-task number passed along unchanged: a frame or event time, a shutter value, an audio
     * timestamp, or a play start time.
     */
    public long longArg;

    /**
     * Body of task 2, run on the GL thread after task 1 posts it. Here target holds the
     * VideoFramePusher and payload holds the frame, the reverse of task 1's layout.
     */
    public final void releaseEncodedFrame() {
        EventService eventService = ((VideoFramePusher) target).client.eventService;
        if (eventService != null) {
            // The event is reported before the frame is released, and only when the client has an
            // event service.
            eventService.report(12, longArg);
        }
        // In tagged mode the release tag is "RtcEncode_" followed by this task object's own
        // hashCode(), while the inline path in run$1 uses the pusher's hashCode(). The early
        // return stops the frame from being released a second time untagged.
        if (((VideoFramePusher) target).client.useTaggedRelease()) {
            ((ReferenceCounted) payload).release(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("RtcEncode_").append(hashCode())));
            return;
        }
        ((ReferenceCounted) payload).release();
    }
    /**
     * Body of task 4, the RtcVideoSink counterpart of releaseEncodedFrame: target is the sink and
     * payload is the frame, as set by the first constructor for any type other than 3.
     */
    public final void releaseSinkEncodedFrame() {
        EventService eventService = ((RtcVideoSink) target).client.eventService;
        if (eventService != null) {
            eventService.report(12, longArg);
        }
        if (((RtcVideoSink) target).client.useTaggedRelease()) {
            ((ReferenceCounted) payload).release(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("RtcEncode_").append(hashCode())));
            return;
        }
        ((ReferenceCounted) payload).release();
    }
    /**
     * Body of task 5: payload is one frame of raw PCM bytes and longArg is that frame's source
     * timestamp. The mixer fields persist between calls, so the order of calls sets the timeline.
     */
    public final void deliverAudioFrame() {
        ClientStreamMixer mixer = ((ChorusMixingObserver) target).mixer;
        // Frames that arrive while the mixer is not mixing are dropped without touching any clock
        // state.
        if (!mixer.mixing) {
            return;
        }
        long lastFrameTime = mixer.lastFrameTimeMs;
        // A zero lastFrameTimeMs marks the first frame after mixing starts. That frame fixes the
        // wall-clock anchor (nanoTime converted to ms) and the source timestamp it pairs with.
        if (lastFrameTime == 0L) {
            mixer.lastFrameTimeMs = TimeUtils.nativeNanoTime() / 1000000L;
            ClientStreamMixer startMixer = ((ChorusMixingObserver) target).mixer;
            startMixer.baseTimeMs = startMixer.lastFrameTimeMs;
            startMixer.baseTimestamp = longArg;
        } else {
            // Each frame advances the clock by 10 ms
            mixer.lastFrameTimeMs = lastFrameTime + 10L;
        }
        // The bytes are copied into a fresh direct buffer each time, so the caller's array is not
        // handed to the sink.
        ByteBuffer buffer = ByteBuffer.allocateDirect(((byte[]) payload).length);
        buffer.put((byte[]) payload);
        ClientStreamMixer sinkMixer = ((ChorusMixingObserver) target).mixer;
        AudioSink sink = sinkMixer.audioSink;
        if (sink != null) {
            int sampleRate = sinkMixer.sampleRate;
            // Samples per channel are sampleRate / 100, which is 10 ms of audio (48000 Hz gives
            // 480). The timestamp is the anchor plus the elapsed source time: with baseTimeMs 5000
            // and baseTimestamp 200, a frame with longArg 230 is stamped 5030. lastFrameTimeMs is
            // not part of this value.
            sink.onData(buffer, sampleRate / 100, sampleRate, sinkMixer.channels, sinkMixer.baseTimeMs + longArg - sinkMixer.baseTimestamp);
        }
    }
    /**
     * Body of task 6. It follows the same steps as deliverAudioFrame but reads its state from the
     * RtcStreamMixer behind a MixStreamObserver. The first frame after mixing starts sets the
     * anchor, and later frames are stamped relative to it.
     */
    public final void deliverMixedAudioFrame() {
        RtcStreamMixer mixer = ((MixStreamObserver) target).mixer;
        if (!mixer.mixing) {
            return;
        }
        long lastFrameTime = mixer.lastFrameTimeMs;
        if (lastFrameTime == 0L) {
            mixer.lastFrameTimeMs = TimeUtils.nativeNanoTime() / 1000000L;
            RtcStreamMixer startMixer = ((MixStreamObserver) target).mixer;
            startMixer.baseTimeMs = startMixer.lastFrameTimeMs;
            startMixer.baseTimestamp = longArg;
        } else {
            // Each frame advances the clock by 10 ms
            mixer.lastFrameTimeMs = lastFrameTime + 10L;
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(((byte[]) payload).length);
        buffer.put((byte[]) payload);
        RtcStreamMixer sinkMixer = ((MixStreamObserver) target).mixer;
        AudioSink sink = sinkMixer.audioSink;
        if (sink != null) {
            int sampleRate = sinkMixer.sampleRate;
            // As in task 5, each callback carries 10 ms of samples, stamped baseTimeMs + (longArg
            // - baseTimestamp).
            sink.onData(buffer, sampleRate / 100, sampleRate, sinkMixer.channels, sinkMixer.baseTimeMs + longArg - sinkMixer.baseTimestamp);
        }
    }
    /**
     * Body of task 8: target is the InteractHandler, longArg is handed to buildLogEvent, and
     * payload must be a long[] of at least two entries.
     */
    public final void reportInteractConnectionTime() {
        VPassInteractCfg cfg = ((InteractHandler) target).interactCfg;
        JSONObject event;
        // When the config is present and LJIIZILJ() is true, the event is built under
        // "rtc_engine_api_callback" and the original name is added later as an "api" field.
        // Otherwise the name is used directly.
        if (cfg != null && cfg.LJIIZILJ()) {
            event = ((InteractHandler) target).buildLogEvent(longArg, "rtc_engine_api_callback");
        } else {
            event = ((InteractHandler) target).buildLogEvent(longArg, "rtc_interact_connection_time");
        }
        // A null event from buildLogEvent means nothing is logged for this call.
        if (event == null) {
            return;
        }
        JSONObject message = new JSONObject();
        try {
            // Entry 0 is sent as the broadcast-to-interact time and entry 1 as the
            // interact-to-broadcast time. The pair is stored as a JSON string under "message", not
            // as a nested object.
            message.put("from_live_broadcast_to_interact", ((long[]) payload)[0])
                    .put("from_interact_to_live_broadcast", ((long[]) payload)[1]);
            event.put("message", ViewUtils2.jsonToString(message));
            // interactCfg is read again here rather than reused from the earlier check, so the
            // "api" field follows the field's value at this moment.
            VPassInteractCfg currentCfg = ((InteractHandler) target).interactCfg;
            if (currentCfg != null && currentCfg.LJIIZILJ()) {
                event.put("api", "rtc_interact_connection_time");
            }
        } catch (JSONException e) {
            // On a JSON failure the error is logged and the event is not sent.
            AVLog.ioe("live_client_monitor_log", String.valueOf(e));
            return;
        }
        ((InteractHandler) target).sendLog(event);
    }


    /**
     * Used for tasks 3 and 4. Type 3 stores the sink in payload and the frame in target, which is
     * the layout run$3 reads. Every other type stores the sink in target, which is the layout
     * releaseSinkEncodedFrame expects for type 4.
     */
    public ARunnableS20S0200100_20(long time, RtcVideoSink sink, ReferenceCounted frame, int type) {
        this.taskType = type;
        if (3 - type != 0) {
            target = sink;
            longArg = time;
            payload = frame;
            return;
        }
        payload = sink;
        target = frame;
        longArg = time;
    }
    /**
     * Used for tasks 1 and 2. Type 1 puts the pusher in payload and the frame in target for run$1,
     * and any other type puts the pusher in target for releaseEncodedFrame.
     */
    public ARunnableS20S0200100_20(VideoFramePusher pusher, long time, ReferenceCounted frame, int type) {
        this.taskType = type;
        if (1 - type != 0) {
            target = pusher;
            longArg = time;
            payload = frame;
            return;
        }
        payload = pusher;
        longArg = time;
        target = frame;
    }
    /**
     * General constructor for the remaining tasks: fields are stored in argument order, so callers
     * must pass objects in the order their run$N casts them.
     */
    public ARunnableS20S0200100_20(Object first, Object second, long value, int type) {
        this.taskType = type;
        target = first;
        payload = second;
        longArg = value;
    }

    @Override
    public final void run() {
        // Each case delegates to a static run$N method. An unknown taskType falls to default and
        // is ignored without an error.
        switch (taskType) {
            case 0:
            run$0(this);
            return;
            case 1:
            run$1(this);
            return;
            case 2:
            run$2(this);
            return;
            case 3:
            run$3(this);
            return;
            case 4:
            run$4(this);
            return;
            case 5:
            run$5(this);
            return;
            case 6:
            run$6(this);
            return;
            case 7:
            run$7(this);
            return;
            case 8:
            run$8(this);
            return;
            case 9:
            run$9(this);
            return;
            case 10:
            run$10(this);
            return;
            case 11:
            run$11(this);
            return;
            default:
            return;
        }
    }

    @Override
    public String toString() {
        // Prefixing the type makes queued tasks easy to tell apart in handler dumps and logs.
        return this.taskType + "_" + super.toString();
    }

    /**
     * Task 0: target is cast to b0 and payload to TECameraCapture, and both are passed with
     * longArg to setShutterTime.
     */
    public static final void run$0(final ARunnableS20S0200100_20 this_) {
        TraceSection.begin("TECameraServer@d252.setShutterTime$1");
        try {
            ((b0) this_.target).setShutterTime(((TECameraCapture) this_.payload), this_.longArg);
        } catch (Throwable th2) {
            // Throwables accepted by shouldSuppress are swallowed and execution continues to the
            // trace end. All others propagate to the thread running the task.
            if (!ExceptionFilter.shouldSuppress(th2)) {
                throw th2;
            }
        }
        TraceSection.end("TECameraServer@d252.setShutterTime$1");
    }
    /**
     * Task 1: releases an encoded video frame from the VideoFramePusher callback, either inline or
     * by posting task 2 to the main GL thread.
     */
    public static final void run$1(final ARunnableS20S0200100_20 this_) {
        VideoFramePusher videoFramePusher = (VideoFramePusher) this_.payload;
        long longValue = this_.longArg;
        ReferenceCounted frame = (ReferenceCounted) this_.target;
        // getClass() here serves only to throw NullPointerException if payload is null, before any
        // tracing or release happens.
        videoFramePusher.getClass();
        TraceSection.begin("ClientImpl@5fd5.initRtcVideoCallback$1$updateVideoFrame$1L");
        Handler mainGlHandle = GLThreadManager.getMainGlHandle();
        // Posting to the GL thread requires both the setting and an existing GL handler. If either
        // is missing, the frame is released on the current thread so it is never left unreleased.
        if (videoFramePusher.client.settings.releaseOnGlThread() && mainGlHandle != null) {
            ViewUtils2.postToHandler(mainGlHandle, new ARunnableS20S0200100_20(videoFramePusher, longValue, frame, 2));
        } else {
            EventService eventService = videoFramePusher.client.eventService;
            if (eventService != null) {
                eventService.report(12, longValue);
            }
            if (videoFramePusher.client.useTaggedRelease()) {
                // The inline tag uses the pusher's hashCode(), for example "RtcEncode_" plus that
                // number.
                frame.release(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("RtcEncode_").append(videoFramePusher.hashCode())));
            } else {
                frame.release();
            }
        }
        TraceSection.end("ClientImpl@5fd5.initRtcVideoCallback$1$updateVideoFrame$1L");
    }
    /**
     * Task 10: payload is the player, target the Surface and longArg the value passed along with
     * it. The call is skipped when the player has no VideoLiveManager.
     */
    public static final void run$10(final ARunnableS20S0200100_20 this_) {
        LivePlayer3 livePlayer = (LivePlayer3) this_.payload;
        Surface surface = (Surface) this_.target;
        long longValue = this_.longArg;
        livePlayer.getClass();
        TraceSection.begin("TTKLivePlayer2@97f4.timeoutSetSurface$1L");
        // The surface's toString() is logged before the hand-off, whether or not a manager exists.
        livePlayer.logDebug(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("async setSurface with handler: ").append(surface)));
        VideoLiveManager videoLiveManager = livePlayer.manager;
        if (videoLiveManager != null) {
            videoLiveManager.V0(longValue, surface);
        }
        TraceSection.end("TTKLivePlayer2@97f4.timeoutSetSurface$1L");
    }
    /**
     * Task 11: forwards a Gecko update success to the wrapped listener, passing longArg first and
     * the UpdatePackage second.
     */
    public static final void run$11(final ARunnableS20S0200100_20 this_) {
        TraceSection.begin("UIThreadGeckoUpdateListener@bac8.onUpdateSuccess$1");
        try {
            GeckoUpdateListener3 geckoUpdateListener3 = ((GeckoUpdateListener4) this_.target).listener;
            UpdatePackage updatePackage = (UpdatePackage) this_.payload;
            long j = this_.longArg;
            geckoUpdateListener3.onUpdateSuccess(j, updatePackage);
        } catch (Throwable th2) {
            if (!ExceptionFilter.shouldSuppress(th2)) {
                throw th2;
            }
        }
        TraceSection.end("UIThreadGeckoUpdateListener@bac8.onUpdateSuccess$1");
    }
    /**
     * Task 2: GL-thread half of task 1, run through the exception filter.
     */
    public static final void run$2(final ARunnableS20S0200100_20 this_) {
        TraceSection.begin("ClientImpl@5fd5.initRtcVideoCallback$1$lambda$updateVideoFrame$0$1");
        try {
            this_.releaseEncodedFrame();
        } catch (Throwable th2) {
            if (!ExceptionFilter.shouldSuppress(th2)) {
                throw th2;
            }
        }
        TraceSection.end("ClientImpl@5fd5.initRtcVideoCallback$1$lambda$updateVideoFrame$0$1");
    }
    /**
     * Task 3: the RtcVideoSink version of task 1, posting task 4 to the GL thread or releasing the
     * frame inline.
     */
    public static final void run$3(final ARunnableS20S0200100_20 this_) {
        RtcVideoSink rtcVideoSink = (RtcVideoSink) this_.payload;
        ReferenceCounted frame = (ReferenceCounted) this_.target;
        long longValue = this_.longArg;
        // Fails with NullPointerException when payload is null, before tracing starts.
        rtcVideoSink.getClass();
        TraceSection.begin("ClientImpl@5fd5.initRtcVideoSink$1$updateVideoFrame$1L");
        Handler mainGlHandle = GLThreadManager.getMainGlHandle();
        if (rtcVideoSink.client.settings.releaseOnGlThread() && mainGlHandle != null) {
            // Task 4 is built with the first constructor and type 4, so the sink goes to target
            // and the frame to payload, the layout releaseSinkEncodedFrame reads.
            ViewUtils2.postToHandler(mainGlHandle, new ARunnableS20S0200100_20(longValue, rtcVideoSink, frame, 4));
        } else {
            EventService eventService = rtcVideoSink.client.eventService;
            if (eventService != null) {
                eventService.report(12, longValue);
            }
            if (rtcVideoSink.client.useTaggedRelease()) {
                frame.release(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("RtcEncode_").append(rtcVideoSink.hashCode())));
            } else {
                frame.release();
            }
        }
        TraceSection.end("ClientImpl@5fd5.initRtcVideoSink$1$updateVideoFrame$1L");
    }
    /**
     * Task 4: GL-thread release for sink frames, run through the exception filter.
     */
    public static final void run$4(final ARunnableS20S0200100_20 this_) {
        TraceSection.begin("ClientImpl@5fd5.initRtcVideoSink$1$lambda$updateVideoFrame$0$1");
        try {
            this_.releaseSinkEncodedFrame();
        } catch (Throwable th2) {
            if (!ExceptionFilter.shouldSuppress(th2)) {
                throw th2;
            }
        }
        TraceSection.end("ClientImpl@5fd5.initRtcVideoSink$1$lambda$updateVideoFrame$0$1");
    }
    /**
     * Task 5: chorus mixing audio frame delivery.
     */
    public static final void run$5(final ARunnableS20S0200100_20 this_) {
        TraceSection.begin("ClientStreamMixer@38ce.startChorus$1$onMixingAudioFrame$1");
        try {
            this_.deliverAudioFrame();
        } catch (Throwable th2) {
            if (!ExceptionFilter.shouldSuppress(th2)) {
                throw th2;
            }
        }
        TraceSection.end("ClientStreamMixer@38ce.startChorus$1$onMixingAudioFrame$1");
    }
    /**
     * Task 6: mix-stream audio frame delivery.
     */
    public static final void run$6(final ARunnableS20S0200100_20 this_) {
        TraceSection.begin("RtcClientStreamMixer@f1d5.startMixStream$1$onMixingAudioFrame$1");
        try {
            this_.deliverMixedAudioFrame();
        } catch (Throwable th2) {
            if (!ExceptionFilter.shouldSuppress(th2)) {
                throw th2;
            }
        }
        TraceSection.end("RtcClientStreamMixer@f1d5.startMixStream$1$onMixingAudioFrame$1");
    }
    /**
     * Task 7 starts playback: payload is the controller, target an optional StatsSnapshot2 for
     * logging, and longArg the play start time. When playState is already PLAYED, the call does
     * nothing apart from tracing.
     */
    public static final void run$7(final ARunnableS20S0200100_20 this_) {
        try {
            LyraxPlayerController lyraxPlayerImpl = (LyraxPlayerController) this_.payload;
            long j = this_.longArg;
            StatsSnapshot2 streamLogInfo = (StatsSnapshot2) this_.target;
            TraceSection.begin("LyraxPlayerImpl@d373.play$1L");
            if (lyraxPlayerImpl.playState != PlayState11.PLAYED) {
                LyraxPlayerLogProcessor lyraxPlayerLogProcessor = lyraxPlayerImpl.reporter;
                if (lyraxPlayerLogProcessor != null) {
                    // With no snapshot supplied, a fresh default session is created. A supplied
                    // one is adopted, and a non-zero initialPosition both starts the report timer
                    // and marks the processor as playing.
                    if (streamLogInfo == null) {
                        lyraxPlayerLogProcessor.defaultSession = true;
                        lyraxPlayerLogProcessor.session = new StatsSnapshot2();
                    } else {
                        lyraxPlayerLogProcessor.defaultSession = false;
                        lyraxPlayerLogProcessor.session = streamLogInfo;
                        if (streamLogInfo.initialPosition != 0L) {
                            lyraxPlayerLogProcessor.startReportTimer();
                        }
                        lyraxPlayerLogProcessor.playing = !(lyraxPlayerLogProcessor.session.initialPosition == 0L);
                    }
                    StatsSnapshot2 stats = lyraxPlayerLogProcessor.session;
                    String str;
                    // A session without an id gets sourceName.currentTimeMillis.hashCode, but only
                    // when sourceName is non-empty. Otherwise the id stays empty.
                    if (stats == null || (str = stats.sessionId) == null || str.length() == 0) {
                        String str2 = lyraxPlayerLogProcessor.sourceName;
                        if (!(str2 == null || str2.length() == 0)) {
                            long currentTimeMillis = System.currentTimeMillis();
                            StatsSnapshot2 session = lyraxPlayerLogProcessor.session;
                            if (session != null) {
                                session.sessionId = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(lyraxPlayerLogProcessor.sourceName).append('.').append(currentTimeMillis).append('.').append(lyraxPlayerLogProcessor.hashCode()));
                            }
                        }
                    } else {
                        StatsSnapshot2 session2 = lyraxPlayerLogProcessor.session;
                        if (session2 != null) {
                            session2.sessionId = session2.sessionId;
                        }
                    }
                    lyraxPlayerLogProcessor.playStartTime = j;
                    StatsSnapshot2 snapshot = lyraxPlayerLogProcessor.session;
                    // startTime is set only when it is still zero, so "start_play" is sent once
                    // per session even if play is issued again on the same snapshot.
                    if (snapshot != null && snapshot.startTime == 0L) {
                        snapshot.startTime = j;
                        lyraxPlayerLogProcessor.sendMonitorEvent(new JSONObject().put("event_key", "start_play"));
                    }
                }
                ILyraxSubscriber iLyraxSubscriber = lyraxPlayerImpl.subscriber;
                if (iLyraxSubscriber != null) {
                    iLyraxSubscriber.subscribe();
                }
                ILyraxSubscriber iLyraxSubscriber2 = lyraxPlayerImpl.subscriber;
                if (iLyraxSubscriber2 != null) {
                    iLyraxSubscriber2.enableAudioRenderStallDetect(new LyraxAudioStallDetectConfig(true, 200));
                }
                VideoFrameRenderer videoFrameRenderer;
                // PAUSED must be checked before playState becomes PLAYED, otherwise the renderer
                // would keep ignoring frames after a resume.
                if (lyraxPlayerImpl.playState == PlayState11.PAUSED && (videoFrameRenderer = lyraxPlayerImpl.videoSink) != null) {
                    videoFrameRenderer.ignoreFrames = false;
                }
                lyraxPlayerImpl.playState = PlayState11.PLAYED;
                // A positive retryLimit schedules the reset task after retryLimit seconds (3 gives
                // 3000 ms). The task is created once and reused, and nothing is posted without a
                // worker handler.
                int i = lyraxPlayerImpl.retryLimit;
                if (i > 0) {
                    if (lyraxPlayerImpl.resetTask == null) {
                        lyraxPlayerImpl.resetTask = new ARunnableS105S0100000_20(lyraxPlayerImpl, 244);
                    }
                    ARunnableS105S0100000_20 resetTask = lyraxPlayerImpl.resetTask;
                    Handler handler;
                    if (resetTask != null && (handler = lyraxPlayerImpl.workerHandler) != null) {
                        ViewUtils2.postDelayed(i * 1000L, handler, resetTask);
                    }
                }
            }
            TraceSection.end("LyraxPlayerImpl@d373.play$1L");
        } catch (Throwable undeclared) {
            // Catches JSONException from put and anything else, and rethrows it unchanged through
            // rethrow$. This task does not use ExceptionFilter, so every throwable propagates.
            throw rethrow$(undeclared);
        }
    }
    /**
     * Task 8: interact connection-time logging, run through the exception filter.
     */
    public static final void run$8(final ARunnableS20S0200100_20 this_) {
        TraceSection.begin("InteractLogService@7e74.onInteractConnectionTimeCount$1");
        try {
            this_.reportInteractConnectionTime();
        } catch (Throwable th2) {
            if (!ExceptionFilter.shouldSuppress(th2)) {
                throw th2;
            }
        }
        TraceSection.end("InteractLogService@7e74.onInteractConnectionTimeCount$1");
    }
    /**
     * Task 9: payload is the log service, target the JSON input and longArg the value passed to
     * buildLogEvent. A non-null result is tagged "push_stream_result" and queued on the batcher.
     */
    public static final void run$9(final ARunnableS20S0200100_20 this_) {
        LiveLogReporter veLiveLogService = (LiveLogReporter) this_.payload;
        long j = this_.longArg;
        JSONObject jSONObject = (JSONObject) this_.target;
        // Throws NullPointerException for a null payload before tracing begins.
        veLiveLogService.getClass();
        TraceSection.begin("VeLiveLogService@5388.reportPushStreamResult$1L");
        JSONObject event = veLiveLogService.buildLogEvent(jSONObject, j);
        if (event != null) {
            try {
                event.put("event_key", "push_stream_result");
                veLiveLogService.logBatcher.enqueue(event);
            } catch (JSONException e) {
                // A JSON failure is logged and the event is dropped, and tracing still ends
                // normally.
                ViewUtils2.logException(e);
            }
        }
        TraceSection.end("VeLiveLogService@5388.reportPushStreamResult$1L");
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable leaves as-is. The RuntimeException return type lets callers write
        // throw rethrow$(x), but the method never returns.
        throw (T) thrown;
    }

}
