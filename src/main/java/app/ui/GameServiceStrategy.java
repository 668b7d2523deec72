/*
 * Runs a game screen-capture live broadcast for one room and relays the capture engine's callbacks
 * to an optional listener. Callers must set liveStreamer before startCapture: it starts screen and
 * audio capture and pushes to the room's push URL or URL list. Stream callbacks write the static
 * ConnectionState2.state, post ConnectionEvent on EventBus10 and log timing and error events. They
 * also switch process-wide helpers on and off through static fields: audio focus on
 * AudioRecordFocusManager, and dual-device and Bluetooth detection. pauseStreaming and
 * resumeStreaming toggle the session's streaming flag and report screen status, and release tears
 * down everything the session registered.
 */
package app.ui;

import Y.AObjectS138S0000000_26;
import Y.ARunnableS102S0100000_17;
import Y.ARunnableS69S0200000_3;
import Y.ARunnableS88S0000000_17;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.live.broadcast.api.log.BroadcastTimeLog;
import com.bytedance.android.livesdk.broadcast.utils.LiveAudioDevicesDetector;
import com.bytedance.android.livesdk.live.model.VolumeDetectConfig;
import com.bytedance.android.livesdk.livesetting.broadcast.EnableScreenCaptureInterruptCheckSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.FrameSignV3Setting;
import com.bytedance.android.livesdk.livesetting.broadcast.GameLiveAnchorBlackCheckConfigSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveStreamEnableSdkParamsSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.OptGoLiveBluetoothPermissionRequestSetting;
import com.bytedance.android.livesdk.livesetting.game.GameAudioInferLibraSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.bpea.basics.Cert;
import com.bytedance.bpea.basics.CertProviderManagerKt;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;
import com.ss.ttlivestreamer.core.mixer.VideoMixer;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Implements the three callback interfaces so one object can both receive engine events and pass
 * most of them on to listener, adding its own state updates, logging and teardown around each.
 */
public final class GameServiceStrategy implements FragmentProvider6, EventSink6, JsonRequestInvoker {
    // 直播源
    public final Room room;
    // 关联的上下文
    public final Context context;
    // 直播引擎
    public CaptureEngine liveStreamer;
    /**
     * Main-looper handler used to post ARunnableS102S0100000_17 and ARunnableS88S0000000_17 tasks
     * from stream callbacks, and to cancel pendingRunnable in release.
     */
    public final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());
    // 子任务
    public ARunnableS69S0200000_3 pendingRunnable = null;
    /**
     * The first onStreamConnecting only sets this flag. Every later call sets
     * ConnectionState2.state to 2 and posts ConnectionEvent(2).
     */
    public boolean hasConnected = false;
    public boolean running = false;
    /**
     * When set, receives forwarded callbacks. Several methods also run their audio-focus and
     * dual-device setup or teardown only while this is non-null.
     */
    public FragmentProvider6 listener;
    /**
     * Unregistered and nulled in release. A failure to unregister is logged and reported, not
     * thrown.
     */
    public ConnectivityScreenReceiver screenReceiver;
    public int reconnectCount = 0;
    public int errorCount = 0;
    /**
     * Started in onLiveCoreReady and onStreamStart, toggled through setPaused on pause, resume and
     * stream end, then released against the streamer's core and nulled in release.
     */
    public GameInferCallback statsReporter;
    /**
     * Passed unchanged to every statsReporter start and setPaused call.
     */
    public boolean statsEnabled = false;
    /**
     * Assigned only in onLiveCoreAttached and only for the GameAudioInferLibraSetting experiment
     * group. It is still passed to registerAudioCallback when null. release disposes its
     * subscription and stops its writer thread.
     */
    public AudioHighlightDetector audioMonitor = null;
    public SessionHolder sessionHolder;
    /**
     * The getClass() calls on its audioFocusManager and dualDeviceController act only as null
     * checks, throwing NullPointerException if a member is missing. The state those calls guard
     * lives in static fields of AudioRecordFocusManager and DualDeviceController.
     */
    public final SessionConfig sessionConfig;
    /**
     * Paused by onScreenCaptureInterrupted and nulled in release.
     */
    public ScreenCaptureController screenCapture;


    public static final int[][] BITRATE_TABLE = new int[][]{{200, 500, 800, 1}, {200, 800, 1200, 3}};


    public GameServiceStrategy(Context ctx, Room roomField) {
        new ConcurrentHashMap();
        Map<String, Object> result = CommonParams6.PARAMS;
        context = ctx;
        room = roomField;
        // ConnectionState2.state is static, so constructing a strategy resets the connection state
        // to 0 for every reader in the process.
        ConnectionState2.state = 0;
        sessionConfig = new SessionConfig();
    }

    /**
     * Returns false without touching the engine when the room has no stream URL, the stream URL
     * has no push URL, or liveStreamer is unset. Otherwise it starts screen capture, then audio
     * capture, reporting each action, starts the push, arms the dual-device countdown and returns
     * true.
     */
    public final boolean startCapture(Cert cert, boolean retrying) {
        if (room.getStreamUrl() == null) {
            return false;
        } else if (room.getStreamUrl().getPushUrl() == null) {
            return false;
        } else if (liveStreamer == null) {
            return false;
        } else {
            liveStreamer.startScreenCapture(cert);
            BroadcastActionReporter.reportAction("capture_screen");
            liveStreamer.startAudioCapture(cert);
            BroadcastActionReporter.reportAction("capture_audio");
            // Frame signing brackets the push start: beforeStart runs on the live core before
            // start and afterStart after it. Both run only while FrameSignV3Setting is enabled.
            FrameSignV3Setting orderSet = FrameSignV3Setting.INSTANCE;
            if (orderSet.enable()) {
                Disposable8 signDisposable = FrameSignHelper.signDisposable;
                FrameSignHelper.beforeStart(liveStreamer.getLiveCore());
            }

            // A non-empty pushUrlList takes precedence. A null or empty list falls back to the
            // single push URL, which was already checked to be non-null above.
            if (room.getStreamUrl().pushUrlList != null && !room.getStreamUrl().pushUrlList.isEmpty()) {
                liveStreamer.startWithUrlList(room.getStreamUrl().pushUrlList);
            } else {
                liveStreamer.start(room.getStreamUrl().getPushUrl());
            }

            if (orderSet.enable()) {
                Disposable8 signDisposable = FrameSignHelper.signDisposable;
                FrameSignHelper.afterStart(liveStreamer.getLiveCore());
            }

            sessionConfig.dualDeviceController.getClass();
            // The countdown length comes from the static volume-detect config on
            // DualDeviceController.
            VolumeDetectConfig config = DualDeviceController.volumeDetectConfig;
            if (config == null) {
                config = null;
            }

            // Schedules a one-shot timer of getFirstCountDownDurationMinutes minutes whose result
            // is observed on the main thread. CountDownAction handles the tick and ErrorConsumer
            // handles errors. The disposable is kept statically so onStreamEnd can dispose it.
            DualDeviceController.countDownDisposable = (Disposable8) Observable4
                    .timer(config.getFirstCountDownDurationMinutes(), TimeUnit.MINUTES)
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(CountDownAction.INSTANCE, ErrorConsumer.INSTANCE);
            return true;
        }
    }

    @Override
    public final void onCaptureStarted() {
        if (listener != null) {
            listener.onCaptureStarted();
        }

    }


    /**
     * Returns the push width and height from the "PushBase" object in the room's push SDK params.
     * It returns null when LiveStreamEnableSdkParamsSetting is off, the params are null or empty,
     * either dimension is not positive, or parsing fails. Example:
     * {"PushBase":{"width":720,"height":1280}} yields Point(720, 1280). A width of 0 yields null.
     */
    public final Point getPushResolution() {
        Point uri_size = null;
        String sdkParams;
        if (LiveStreamEnableSdkParamsSetting.INSTANCE.enable()) {
            sdkParams = room.getStreamUrl().pushSdkParams;
        } else {
            sdkParams = "";
        }
        if (sdkParams != null && !sdkParams.isEmpty()) {
            try {
                JSONObject pushJson = JSONObjectProtectorUtils.getJSONObject(new JSONObject(sdkParams), "PushBase");
                // The (int) cast on an Object unboxes an Integer. A value that parses as another
                // type, such as 720.0, throws ClassCastException, which the catch below logs, and
                // the method returns null.
                int w = (int) pushJson.get("width");
                int h = (int) pushJson.get("height");
                if (w > 0 && h > 0) {
                    uri_size = new Point();
                    uri_size.x = w;
                    uri_size.y = h;
                    return uri_size;
                }
            } catch (Exception ex) {
                Logger26.exception("GameServiceStrategy", ex);
            }
        }
        return uri_size;
    }


    /**
     * Sends one livesdk_game_adaptive_result event with the strategy name, direction and
     * is_dual_device. is_dual_device is "1" when CastStateManager reports a connection and "0"
     * otherwise. Every params entry is added under its own key, and user_id and room_id are added
     * when available. putValue takes the value first and the key second.
     */
    @Override
    public final void onAdaptiveResult(String strategyName, String direction, Map<String, Object> params,
            ResultCallback10 callback) {
        boolean isMultiLive = CastStateManager.isConnected();
        String multiLiveState = isMultiLive ? "1" : "0";

        EventLogBuilder event2 = LiveEventFactory.createEvent("livesdk_game_adaptive_result");
        event2.putValue(strategyName, "strategy_name");
        event2.putValue(direction, "direction");
        event2.putValue(multiLiveState, "is_dual_device");

        if (params != null) {
            Iterator<String> it = params.keySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String key = it.next();
                event2.putValue(params.get(key), key);
            }
        }

        // Each link in the user lookup is null-checked. user_id is added only when the whole chain
        // yields non-null text, which is the toString of the current-user call.
        UserService userService = UserService.getInstance();
        if (userService != null) {
            UserSession userSession = userService.user();
            if (userSession != null) {
                ApiCall2<CurrentUser2> userCall = userSession.currentUser();
                if (userCall != null) {
                    String userIdText = userCall.toString();
                    if (userIdText != null) {
                        event2.putValue(userIdText, "user_id");
                    }
                }
            }
        }

        if (room != null) {
            event2.putValue(room.getId(), "room_id");
        }

        event2.send();
    }

    /**
     * Null-safe accessor: returns null when the room, its stream URL or the params are missing.
     */
    public final String getPushSdkParams() {
        if (room == null || room.getStreamUrl() == null || room.getStreamUrl().pushSdkParams == null) {
            return null;
        }
        return room.getStreamUrl().pushSdkParams;
    }

    /**
     * Mirrors startCapture in reverse order: audio is released before screen capture, each is
     * reported, then the push stops. Does nothing when there is no streamer.
     */
    public final void stopCapture(Cert cert) {
        if (liveStreamer != null) {
            liveStreamer.releaseAudioCapture(cert);
            BroadcastActionReporter.reportAction("release_audio");
            liveStreamer.releaseScreenCapture(cert);
            BroadcastActionReporter.reportAction("release_screen");
            liveStreamer.stop();
        }
    }

    // Releases the streamer and every listener, receiver and audio helper registered for this session.
    public final void release() {
        if (liveStreamer != null) {
            liveStreamer.release(CertProviderManagerKt.findCert("bpea-488", 1476788483));
        }
        // Drops the GameLiveDataChannel registration from the global data channel.
        DataChannelGlobal.INSTANCE.removeChannel(GameLiveDataChannel.class);
        SessionConfig config = sessionConfig;
        config.getClass();
        // Bluetooth detection is stopped only when OptGoLiveBluetoothPermissionRequestSetting is
        // off. This matches onStreamStart, which starts it only in that case.
        if (!OptGoLiveBluetoothPermissionRequestSetting.INSTANCE.enable()) {
            BluetoothPermissionManager manager = BluetoothPermissionManager.INSTANCE;
            BluetoothPermissionManager.stopDetect();
        }
        config.audioFocusManager.getClass();
        Map<String, Object> result = CommonParams6.PARAMS;
        // Audio-focus state exists only above API 28. The focus listener is removed from the
        // stored core. An IllegalArgumentException from the removal is logged and the static state
        // is still cleared, so a later session starts with no focus requested.
        if (Build.VERSION.SDK_INT > 28) {
            AudioFocusListener focusListener = AudioRecordFocusManager.focusListener;
            if (focusListener != null) {
                try {
                    LiveCore core = AudioRecordFocusManager.liveCore;
                    if (core != null) {
                        ((LiveCoreImpl) core).removeAudioFocusListener(focusListener);
                    }
                } catch (IllegalArgumentException ex) {
                    Logger26.exception("AudioRecordFocusManager", ex);
                }
            }
            AudioRecordFocusManager.focusListener = null;
            AudioRecordFocusManager.focusRequest = null;
            AudioRecordFocusManager.focusRequested = false;
        }
        // The recording configs and the recording callback are cleared on every API level, so
        // onStreamStart re-registers the callback next session.
        AudioRecordFocusManager.recordingConfigs.clear();
        AudioRecordFocusManager.recordingCallback = null;
        if (statsReporter != null) {
            statsReporter.release(liveStreamer.getLiveCore());
            statsReporter = null;
        }
        ConnectivityScreenReceiver receiver = screenReceiver;
        if (receiver != null) {
            try {
                ViewUtils5.unregisterReceiver(context, receiver);
            } catch (Exception ex) {
                Logger26.error("GameServiceStrategy", StringBuilderUtils.finish(StringBuilderUtils.newBuilder()
                        .append("unregister receiver exception msg:").append(ex.getMessage())));
                Throwable trace = new Throwable();
                ErrorReporter.report(StringBuilderUtils.finish(StringBuilderUtils.newBuilder()
                        .append("GameServiceStrategy exception:").append(ex.getMessage())), trace);
            }
            screenReceiver = null;
        }
        // Cancels the pending task if it is still queued.
        if (pendingRunnable != null) {
            mainHandler.removeCallbacks(pendingRunnable);
        }
        screenCapture = null;
        AudioHighlightDetector detector = audioMonitor;
        // Detector teardown: dispose its subscription, then record the writer's empty-write count
        // as write_buffer_none_times. The writer thread is stopped by clearing its running flag
        // and interrupting it.
        if (detector != null) {
            Disposable8 disposable = detector.disposable;
            if (disposable != null) {
                disposable.dispose();
            }
            AudioDumpTask task = detector.writer;
            if (task != null) {
                MetricReporter reporter = task.reporter;
                if (reporter != null) {
                    reporter.put(task.emptyWriteCount, "write_buffer_none_times");
                }
                AudioWriteThread writeThread = task.writeThread;
                if (writeThread != null) {
                    writeThread.running = false;
                    writeThread.interrupt();
                }
                Thread thread = task.writeThread;
                if (thread != null) {
                    thread.interrupt();
                }
            }
        }
        // When the black-frame check is enabled, its static counters and four collections are
        // reset under the controller's monitor. This is the same lock reportStreamState takes to
        // bump resumeCount.
        if (GameLiveAnchorBlackCheckConfigSetting.INSTANCE.getValue().getEnable()) {
            synchronized (BlackCheckController.INSTANCE) {
                Map<String, Object> checkParams = CommonParams6.PARAMS;
                BlackCheckController.reset();
                BlackCheckController.detectCount = 0;
                BlackCheckController.blackFrameCount = 0;
                BlackCheckController.reportCount = 0;
                BlackCheckController.pendingChecks.clear();
                BlackCheckController.checkResults.clear();
                BlackCheckController.blackFrames.clear();
                BlackCheckController.sampleFrames.clear();
            }
        }
    }

    /**
     * Passes the bitrate straight to listener when one is set.
     */
    @Override
    public final void onBitrateChanged(int bitrateKb) {
        if (listener != null) {
            listener.onBitrateChanged(bitrateKb);
        }
    }

    @Override
    public final void onVolumeChanged(float volume) {
        if (listener != null) {
            listener.onVolumeChanged(volume);
        }
    }

    /**
     * Resumes the engine, marks the session as streaming, updates statsReporter and resumes
     * capture on the live core. It then reports screen status 1 through reportStreamState(false).
     * Does nothing without a streamer.
     */
    public final void resumeStreaming() {
        if (liveStreamer == null) {
            return;
        }

        Cert cert = CertProviderManagerKt.findCert("bpea-388", 1476788484);

        liveStreamer.resume(cert);

        sessionConfig.setStreaming(true);

        if (statsReporter != null) {
            statsReporter.setPaused(true, liveStreamer.getLiveCore(), statsEnabled);
        }
        if (liveStreamer != null) {
            LiveCore core = liveStreamer.getLiveCore();
            if (core != null) {
                ((LiveCoreImpl) core).resumeCapture();
            }
        }
        reportStreamState(false);
    }


    /**
     * Logs the first-frame time and dispatches an AObjectS138S0000000_26 built with 8 to
     * LiveStateManager. onRtmpConnected dispatches the same type built with 9.
     */
    @Override
    public final void onFirstFrame() {
        BroadcastTimeLog.LIZ("capture_first_frame", String.valueOf(System.currentTimeMillis()));
        LiveStateManager stateManager = LiveStateManager.INSTANCE;
        AObjectS138S0000000_26 action = new AObjectS138S0000000_26(8);
        stateManager.getClass();
        LiveStateManager.dispatch(action);
    }

    @Override
    public final void onStatusChanged(int streamLevel, int startSubLevel, int maxSubLevel) {
    }

    /**
     * Marks the connection state as 1 and broadcasts it before notifying listener.
     */
    @Override
    public final void onLiveStarted() {
        ConnectionState2.state = 1;
        EventBus10.getInstance().post(new ConnectionEvent(1));
        if (listener != null) {
            listener.onLiveStarted();
        }
    }

    /**
     * When audio capture turns on above API 28, audio focus is requested only if no focus listener
     * exists yet, which prevents repeated requests. listener is notified in every case.
     */
    @Override
    public final void onAudioCaptureChanged(boolean enabled) {
        if (enabled) {
            sessionConfig.audioFocusManager.getClass();
            Map<String, Object> result = CommonParams6.PARAMS;
            if (Build.VERSION.SDK_INT > 28 && AudioRecordFocusManager.focusListener == null) {
                AudioRecordFocusManager.focusRequested = true;
                AudioRecordFocusManager.requestFocus();
            }
        }
        if (listener != null) {
            listener.onAudioCaptureChanged(enabled);
        }
    }

    /**
     * Rewrites the video mixer's description to left 0, top 0, right 1.0 and the given bottom,
     * then applies it. Returns silently at the first missing streamer, core, mixer or description.
     */
    public final void setVideoMixerBottom(float bottomY) {
        if (liveStreamer == null) return;
        LiveCore core = liveStreamer.getLiveCore();
        if (core == null) return;

        VideoMixerNode mixer = ((LiveCoreImpl) core).getVideoMixer();
        if (mixer == null) return;

        VideoMixer.VideoMixerDescription desc = mixer.getDescription();
        if (desc == null) return;

        desc.top = 0.0f;
        desc.left = 0.0f;
        desc.right = 1.0f;
        desc.bottom = bottomY;

        mixer.setDescription(desc);

    }

    /**
     * Pauses the engine and re-registers audioMonitor as the core's audio callback in mode 1. It
     * marks the session as not streaming, updates statsReporter and reports screen status 2
     * through reportStreamState(true). Does nothing without a streamer.
     */
    public final void pauseStreaming() {
        if (liveStreamer == null) {
            return;
        }

        liveStreamer.pause(CertProviderManagerKt.findCert("bpea-367", 1476788233), false);

        LiveCore core = liveStreamer.getLiveCore();
        Cert cert = CertProviderManagerKt.findCert("bpea-367", 1476788233);
        if (core != null) {
            AudioHighlightDetector callback = audioMonitor;
            ((LiveCoreImpl) core).registerAudioCallback(callback, 1, cert);
        }

        sessionConfig.setStreaming(false);

        if (statsReporter != null) {
            statsReporter.setPaused(false, liveStreamer.getLiveCore(), statsEnabled);

        }
        reportStreamState(true);

    }


    @Override
    public final void onStatusMap(Map statusMap) {

    }

    /**
     * The first connect attempt only sets hasConnected. Any later attempt is broadcast as state 2
     * before listener is notified.
     */
    @Override
    public final void onStreamConnecting() {
        if (hasConnected) {
            ConnectionState2.state = 2;
            EventBus10.getInstance().post(new ConnectionEvent(2));
        }
        hasConnected = true;
        if (listener != null) {
            listener.onStreamConnecting();
        }
    }


    /**
     * Only rooms with a positive id are reported: a paused stream reports screen status 2 and a
     * running one reports 1. Example: a room with id 0 reports nothing. When the black-check
     * config is enabled, each resume also increments BlackCheckController.resumeCount under its
     * lock.
     */
    public final void reportStreamState(boolean isPaused) {
        if (room == null) {
            return;
        } else if (room.getId() > 0L) {
            if (isPaused) {
                ScreenStatusReporter.reportScreenStatus(2, room.getId());
            } else {
                ScreenStatusReporter.reportScreenStatus(1, room.getId());
            }

            if (!GameLiveAnchorBlackCheckConfigSetting.INSTANCE.getValue().getEnable()) {
                return;
            }

            boolean streamResumed = !isPaused;
            synchronized (BlackCheckController.INSTANCE) {
                Map<String, Object> result = CommonParams6.PARAMS;
                if (streamResumed) {
                    BlackCheckController.resumeCount++;
                }
            }
        }
    }


    /**
     * Logs the connect time and sends message 3 on the time-log handler. It marks the stream as
     * connected on the broadcast service's start-live manager and dispatches an action built with
     * 9.
     */
    @Override
    public final void onRtmpConnected() {
        BroadcastTimeLog.LIZ("rtmp_connected", String.valueOf(System.currentTimeMillis()));
        Handler logHandler = BroadcastTimeLog.LIZ;
        ViewUtils5.sendMessage(logHandler, Message.obtain(logHandler, 3));

        IBroadcastService broadcastService = ServiceLocator26.getService(IBroadcastService.class);

        broadcastService.startLiveManager().markStreamConnected();

        LiveStateManager stateManager = LiveStateManager.INSTANCE;
        AObjectS138S0000000_26 action = new AObjectS138S0000000_26(9);

        stateManager.getClass();

        LiveStateManager.dispatch(action);
    }

    /**
     * Logs the error code, sub-code and exception text, then records errorCode on the start-live
     * manager. The stream is not stopped here.
     */
    @Override
    public final void onFailure(int errorCode, int subCode, Exception error) {
        String contentTag = "dual_device_vertical_layout";
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("onStream error: ");
        sb.append(errorCode);
        sb.append(" code2: ");
        sb.append(subCode);
        sb.append(" msg: ");
        sb.append(error.toString());
        String content = StringBuilderUtils.finish(sb);
        Logger26.error(contentTag, content);

        ServiceLocator26.getService(IBroadcastService.class).startLiveManager().markStreamError(errorCode);
    }

    @Override
    public final void onCaptureFrame() {
    }

    /**
     * Registers audioMonitor on the ready core in mode 1 with the given cert, then starts
     * statsReporter on that core.
     */
    @Override
    public final void onLiveCoreReady(LiveCore core, Cert cert) {
        if (core != null) {
            AudioHighlightDetector callback = audioMonitor;
            ((LiveCoreImpl) core).registerAudioCallback(callback, 1, cert);
        }
        if (statsReporter != null) {
            statsReporter.start(core, statsEnabled);
        }
    }

    /**
     * Above API 28 it stores the core for the audio-focus helpers, which later add and remove
     * focus listeners and the recording callback on it, and sets audio source 6. A new detector is
     * created only in the experiment group. Otherwise audioMonitor keeps its earlier value.
     */
    @Override
    public final void onLiveCoreAttached(LiveCore core, Cert cert) {
        sessionConfig.audioFocusManager.getClass();
        if (Build.VERSION.SDK_INT > 28) {
            AudioRecordFocusManager.liveCore = core;
            ((LiveCoreImpl) core).setAudioSource(6);
        }

        if (GameAudioInferLibraSetting.INSTANCE.isExperimentGroup()) {
            audioMonitor = new AudioHighlightDetector(room, core);
        }

        AudioHighlightDetector callback = audioMonitor;
        ((LiveCoreImpl) core).registerAudioCallback(callback, 1, null);
        if (listener != null) {
            listener.onLiveCoreAttached(core, cert);
        }

    }

    @Override
    public final void onAudioLevel(double level, double peak, double average) {
    }

    @Override
    public final void onInfo(int code, int extra, String message) {
    }

    /**
     * All audio-focus, recording-callback, dual-device and Bluetooth setup here runs only while
     * listener is set. statsReporter is started whenever both it and the streamer exist.
     */
    @Override
    public final void onStreamStart() {
        Logger26.info("dual_device_vertical_layout", "onStreamStart: ");
        Map<String, Object> result = CommonParams6.PARAMS;
        if (listener != null) {
            listener.onStreamStart();
            sessionConfig.audioFocusManager.getClass();
            if (Build.VERSION.SDK_INT > 28) {
                if (AudioRecordFocusManager.focusListener == null) {
                    AudioRecordFocusManager.focusRequested = true;
                    AudioRecordFocusManager.streamStarted = true;
                    AudioRecordFocusManager.requestFocus();
                }

                // The recording callback is registered once per session, guarded by the null
                // check. It is attached only if onLiveCoreAttached has already stored a core with
                // an audio device module.
                if (AudioRecordFocusManager.recordingCallback == null) {
                    AudioRecordFocusManager.recordingCallback = AudioRecordingCallbackImpl.INSTANCE;
                    LiveCore core = AudioRecordFocusManager.liveCore;
                    if (core != null) {
                        AudioDeviceModule module = core.getAudioDeviceModule2();
                        if (module != null) {
                            module.registerAudioRecordingCallback(AudioRecordFocusManager.recordingCallback);
                        }
                    }
                }

            }

            // Starts the dual-device detection that onStreamEnd and onRecaptured stop. Bluetooth
            // detection starts only when the opt setting is off.
            DualDeviceController.start();
            if (!OptGoLiveBluetoothPermissionRequestSetting.INSTANCE.enable()) {
                BluetoothPermissionManager.INSTANCE.startDetect();
            }
        }
        if (liveStreamer != null && statsReporter != null) {
            statsReporter.start(liveStreamer.getLiveCore(), statsEnabled);
        }
    }

    @Override
    public final void onDelay(long delayMs) {
        listener.onDelay(delayMs);

    }

    /**
     * Posts task 152 on the main handler, sets the connection state back to 1, and restarts
     * dual-device detection when listener is set.
     */
    @Override
    public final void onReconnected() {
        Logger26.info("dual_device_vertical_layout", "stream onReconnected");
        ViewUtils5.postRunnable(mainHandler, new ARunnableS102S0100000_17(this, 152));
        ConnectionState2.state = 1;
        EventBus10.getInstance().post(new ConnectionEvent(1));
        if (listener != null) {
            listener.onReconnected();
            DualDeviceController.start();
        }
    }


    /**
     * Example of the classification below: a code that is neither silent nor fatal, with
     * streamLevel 5 and an empty message, posts task 151. The message is replaced by the default
     * text for 5, reported as ttlive_obs_stream_end_error and passed to listener.
     */
    @Override
    public final void onStreamEnd(int streamLevel, int endSubLevel, String message) {
        Logger26.error("dual_device_vertical_layout", "streamEnd: " + streamLevel + " code2: " + endSubLevel + " msg: " + message);
        // Silent ends post nothing, fatal codes post 150, other positive codes post 151; positive codes are reported.
        if (StreamErrorCodes.isSilentEnd(streamLevel, endSubLevel)) {
            if (streamLevel > 0) {
                if (TextUtils.isEmpty(message)) {
                    message = StreamErrorCodes.getDefaultMessage(streamLevel);
                }

                EventBuilder2 normalFactory = AdminEventFactory.newEvent("ttlive_obs_stream_end_error");
                normalFactory.putInt(streamLevel, "error_code");
                normalFactory.putString("error_msg", message);
                normalFactory.report();
            }
        } else if (!StreamErrorCodes.isFatal(streamLevel)) {
            if (streamLevel > 0) {
                ViewUtils5.postRunnable(mainHandler, new ARunnableS102S0100000_17(this, 151));
                if (TextUtils.isEmpty(message)) {
                    message = StreamErrorCodes.getDefaultMessage(streamLevel);
                }

                EventBuilder2 normalFactory = AdminEventFactory.newEvent("ttlive_obs_stream_end_error");
                normalFactory.putInt(streamLevel, "error_code");
                normalFactory.putString("error_msg", message);
                normalFactory.report();
            }
        } else {
            ViewUtils5.postRunnable(mainHandler, new ARunnableS102S0100000_17(this, 150));
            if (streamLevel > 0) {
                if (message == null || message.isEmpty()) {
                    message = StreamErrorCodes.getDefaultMessage(streamLevel);
                }

                EventBuilder2 normalFactory = AdminEventFactory.newEvent("ttlive_obs_stream_end_error");
                normalFactory.putInt(streamLevel, "error_code");
                normalFactory.putString("error_msg", message);
                normalFactory.report();
            }
        }

        // Teardown runs only while listener is set. It undoes what onStreamStart set up: audio
        // focus as in release, the recording callback, dual-device detection and Bluetooth
        // detection.
        if (listener != null) {
            listener.onStreamEnd(streamLevel, endSubLevel, message);
            sessionConfig.audioFocusManager.getClass();
            Map<String, Object> result = CommonParams6.PARAMS;
            if (Build.VERSION.SDK_INT > 28) {
                if (AudioRecordFocusManager.focusListener != null) {

                    try {
                        LiveCore core = AudioRecordFocusManager.liveCore;
                        if (core != null) {
                            ((LiveCoreImpl)core).removeAudioFocusListener(AudioRecordFocusManager.focusListener);
                        }
                    } catch (IllegalArgumentException ex) {
                        Logger26.exception("AudioRecordFocusManager", ex);
                    }
                }

                AudioRecordFocusManager.focusListener = null;
                AudioRecordFocusManager.focusRequest = null;
                AudioRecordFocusManager.focusRequested = false;
            }

            AudioRecordFocusManager.recordingConfigs.clear();
            AudioRecordFocusManager.recordingCallback = null;
            DualDeviceController.stop();
            sessionConfig.dualDeviceController.getClass();
            // The local listener in both branches is the dual-device audio listener, shadowing the
            // field. OptGoLiveBluetoothPermissionRequestSetting decides whether it is removed from
            // LiveAudioDevicesDetector's static listeners or BluetoothPermissionManager's.
            if (OptGoLiveBluetoothPermissionRequestSetting.INSTANCE.enable()) {
                AudioDeviceListener listener = DualDeviceController.audioDeviceListener;
                if (listener != null) {
                    IBroadcastService bs = ServiceLocator26.getService(IBroadcastService.class);
                    if (bs != null) {
                        LiveAudioDevicesDetector detector = bs.getLiveAudioDevicesDetector();
                        if (detector != null) {
                            LiveAudioDevicesDetector.listeners.remove(listener);
                        }
                    }
                }
            } else {
                AudioDeviceListener listener = DualDeviceController.audioDeviceListener;
                if (listener != null) {
                    BluetoothPermissionManager manager = BluetoothPermissionManager.INSTANCE;
                    BluetoothPermissionManager.listeners.remove(listener);
                }
            }

            // Resets the detection flags and counter so the next DualDeviceController.start begins
            // fresh. The four subscriptions, including the countdown armed in startCapture, are
            // each disposed and nulled so a second end does not dispose them again.
            DualDeviceController.audioDeviceListener = null;
            DualDeviceController.detecting = false;
            DualDeviceController.firstDetect = true;
            DualDeviceController.detectCount = 0;

            Disposable8 disposable1 = DualDeviceController.detectDisposable;
            if (disposable1 != null) {
                disposable1.dispose();
            }

            DualDeviceController.detectDisposable = null;
            Disposable8 disposable2 = DualDeviceController.sampleDisposable;
            if (disposable2 != null) {
                disposable2.dispose();
            }

            DualDeviceController.sampleDisposable = null;
            Disposable8 disposable3 = DualDeviceController.countDownDisposable;
            if (disposable3 != null) {
                disposable3.dispose();
            }

            DualDeviceController.countDownDisposable = null;
            Disposable8 disposable4 = DualDeviceController.retryDisposable;
            if (disposable4 != null) {
                disposable4.dispose();
            }

            DualDeviceController.retryDisposable = null;
            if (!OptGoLiveBluetoothPermissionRequestSetting.INSTANCE.enable()) {
                BluetoothPermissionManager manager = BluetoothPermissionManager.INSTANCE;
                BluetoothPermissionManager.stopDetect();
            }
        }
        if (statsReporter != null) {
            statsReporter.setPaused(true, liveStreamer.getLiveCore(), statsEnabled);
        }
    }

    @Override
    public final void onNetworkState(int state) {
    }

    /**
     * Posts an ARunnableS88S0000000_17 built with 1, then sets and broadcasts connection state 0.
     * listener is notified and dual-device detection stopped only when listener is set.
     */
    @Override
    public final void onRecaptured() {
        Logger26.info("dual_device_vertical_layout", "stream onReconnected");
        ViewUtils5.postRunnable(mainHandler, new ARunnableS88S0000000_17(1));
        ConnectionState2.state = 0;
        EventBus10.getInstance().post(new ConnectionEvent(0));
        FragmentProvider6 listener = this.listener;
        if (listener == null) {
            return;
        }

        listener.onRecaptured();
        DualDeviceController.stop();
    }

    /**
     * Only when EnableScreenCaptureInterruptCheckSetting is on and the streamer has a live core is
     * screenCapture paused. A missing controller returns early, and exceptions from pause are
     * swallowed.
     */
    @Override
    public final void onScreenCaptureInterrupted() {
        if (EnableScreenCaptureInterruptCheckSetting.INSTANCE.enable()) {
            Logger26.error("GameServiceStrategy", "onScreenCaptureMaybeInterrupted");

            if (liveStreamer != null && liveStreamer.getLiveCore() != null) {
                try {
                    Logger26.error("GameServiceStrategy", "onScreenCaptureMaybeInterrupted pause");
                    ScreenCaptureController controller = screenCapture;
                    if (controller == null) {
                        return;
                    }
                    controller.pause();
                } catch (Exception err) {
                    Map<String, Object> result = CommonParams6.PARAMS;
                }
            }
        } else {
            Logger26.error("GameServiceStrategy", "onScreenCaptureMaybeInterrupted" + " EnableScreenCaptureInterruptCheckSetting not enable");
        }
    }


}
