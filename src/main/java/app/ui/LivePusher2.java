/*
 * Puts the PushSession calls in front of a LivePusherBase held in the volatile pusher field, and
 * routes each call either inline or through the pusher thread's Handler. After attachSession has
 * set a work handler and the session runtime is not released, calls that return nothing go through
 * runOnPusherThread, and most calls that return a value go through ThreadUtils.runAndWait with a
 * one-element array as the result slot. Otherwise they run on the caller's thread against pusher
 * and fall back to neutral defaults when it is null. buildPusher creates the pusher through a
 * PusherSession and fills shared state such as pusherState, anchorNetNoRoom and the encode size.
 * startPush and destroyPusher bracket the pusher's use.
 */
package app.ui;

import Y.ARunnableS0S0203000_20;
import Y.ARunnableS0S1322000_20;
import Y.ARunnableS0S2101000_20;
import Y.ARunnableS105S0100000_20;
import Y.ARunnableS17S0210000_20;
import Y.ARunnableS23S1100000_20;
import Y.ARunnableS33S0110000_20;
import Y.ARunnableS4S1110000_20;
import Y.ARunnableS60S0300000_20;
import Y.ARunnableS86S0200000_20;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.ss.bytertc.engine.RTCVideo;
import com.ss.bytertc.engine.video.IVideoStrategyRunner;
import com.ss.lyrax.video.LyraxPreProcessVideoNodeStats;
import com.ss.lyrax.video.LyraxVideoBitrateGearTableItem;
import com.ss.lyrax.video.LyraxVideoEncoderProfile;
import com.ss.pusher.core.params.ASRWordMuting;
import com.ss.pusher.core.params.PushBase;
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.TEBundle;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wraps the low-level pusher and exposes thread-safe wrappers for stats,
 * property and region calls.
 */
public final class LivePusher2 implements PushSession {
    public static final String[] VIDEO_PARAM_KEYS = {"width", "height", "cap_adapted_width", "cap_adapted_height", "fps",
            "defaultBitrate", "minBitrate", "maxBitrate", "videoCaptureFps", "audioBitrate", "videoCaptureWidth",
            "videoCaptureHeight", "cap_adapted_quirks", "maxFps"};
    public static final String[] RATIO_PARAM_KEYS = {"bitrateRatio", "capWidthRate", "capHeightRate"};
    public static final String[] SOURCE_PARAM_KEYS = {"from"};
    public static final String[] BOOLEAN_PARAM_KEYS = {"enable_siti", "useHardware"};

    /**
     * Volatile because it is read from the caller's thread and from the pusher thread.
     * destroyPusher sets it to null before it releases the old instance.
     */
    public volatile LivePusherBase pusher;
    public final LiveConfig liveConfig;
    public final Context context;
    /**
     * Starts as RoleMode.None, and getSettings returns it as it is.
     */
    public RoleMode state = RoleMode.None;
    public StatsService eventLogger;
    /**
     * Set only by attachSession, and only when PusherThreadPolicy allows it. While it is null,
     * every call runs on the caller's thread.
     */
    public Handler pusherHandler;
    public PusherSession pushSession;
    public SessionContext2 sessionContext;
    public PusherCallback pusherListener;
    public ResponseHandler statsObserver;
    public StreamSettings pusherState;
    public DispatcherHolder3 dispatcherHolder;
    public final EngineFeatureMarker engineMarker;
    /**
     * Holds the first non-empty entry of the URL list most recently passed to startPush.
     */
    public String pushUrl;
    /**
     * When false during a no-room-anchor startPush, a "source" command is sent before capture
     * starts.
     */
    public boolean anchorNetReady;
    /**
     * Set by buildPusher to true only when the built pusher reports session version V3 or V4.
     * isPushing returns it when there is no pusher, and startPush uses it to choose where the
     * video strategy runner goes.
     */
    public boolean anchorNetNoRoom;
    public String taskId = "";
    public IVideoStrategyRunner videoStrategyRunner;

    public LivePusher2(LiveConfig liveConfig, EngineFeatureMarker engineMarker) {
        this.liveConfig = liveConfig;
        // Reads the context through liveConfig.stateHolder, so stateHolder must already be set
        // when this object is built.
        this.context = liveConfig.stateHolder.context;
        this.engineMarker = engineMarker;
    }

    @Override
    public boolean isPushing() {
        // When the handler is ready, the check runs on the pusher thread and the answer comes back
        // in arr[0].
        boolean isHandlerReady = isHandlerReady();
        if (isHandlerReady) {
            boolean[] arr = new boolean[1];
            ThreadUtils.runAndWait(pusherHandler, new ARunnableS86S0200000_20(arr, this, 49));
            return arr[0];
        } else if (pusher == null) {
            return anchorNetNoRoom;
        } else if (pusher.getSessionVersion() == SessionType3.LiveStreamSession_V3 || pusher.getSessionVersion() == SessionType3.LiveStreamSession_V4) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void sendStatus(String error, String message, int code) {
        runOnPusherThread(new ARunnableS0S2101000_20(code, error, message, this, 1));
    }

    @Override
    public void setPushUrl(String url, boolean isAsync) {
        runOnPusherThread(new ARunnableS4S1110000_20(this, url, isAsync, 1));
    }

    @Override
    public String getSessionId() {
        // An empty string stands for "no session" when there is no pusher, even if the handler is
        // ready.
        if (pusher == null) {
            return "";
        }
        if (isHandlerReady()) {
            String[] arr = new String[1];
            ThreadUtils.runAndWait(pusherHandler, new ARunnableS86S0200000_20(arr, this, 42));
            return arr[0];
        }
        return pusher.getRtcTaskId();
    }

    /**
     * Maps the pusher's result to an int. Success gives 0, and any other code gives its enum
     * ordinal. A null pusher leaves the result at OtherError, so the caller gets
     * OtherError.ordinal() and not 0.
     */
    public final int resetPerformanceConfig() {
        PushResultCode result = PushResultCode.OtherError;
        if (pusher != null) {
            result = pusher.resetLiveVideoPerformanceConfig();
        }
        switch (result) {
            case Success:
                return 0;
            default:
                return result.ordinal();
        }
    }

    @Override
    public int getResultCode() {
        if (isHandlerReady()) {
            int[] arr = new int[1];
            ThreadUtils.runAndWait(pusherHandler, new ARunnableS86S0200000_20(arr, this, 46));
            return arr[0];
        } else {
            // Off the pusher thread path, getResultCode resets the video performance config
            // directly and reports the outcome.
            return resetPerformanceConfig();
        }
    }

    @Override
    public int computeBitrate(int width, int height, int bitrate) {
        if (isHandlerReady()) {
            int[] arr = new int[1];
            // The task is handed width, height, bitrate and the result array, and arr[0] is read
            // after runAndWait returns.
            ThreadUtils.runAndWait(pusherHandler, new ARunnableS0S0203000_20(this, width, height, bitrate, arr, 0));
            return arr[0];
        } else {
            return setVideoPerformanceConfig(width, height, bitrate);
        }
    }

    /**
     * Uses the same mapping as resetPerformanceConfig: 0 on Success, otherwise the ordinal, with
     * OtherError when there is no pusher.
     */
    public final int setVideoPerformanceConfig(int width, int height, int bitrate) {
        PushResultCode result = PushResultCode.OtherError;
        if (pusher != null) {
            result = pusher.setVideoPerformanceConfig(width, height, bitrate);
        }
        switch (result) {
            case Success:
                return 0;
            default:
                return result.ordinal();
        }
    }

    @Override
    public void insertStandardLevel(int level, int width, int height, int bitrate) {
        // Posted or run inline like the other void setters. When posted, the new level is not in
        // place yet when this method returns.
        runOnPusherThread(new InsertLevelTask(this, level, width, height, bitrate));
    }

    @Override
    public void startCapture() {
        runOnPusherThread(new ARunnableS105S0100000_20(this, 130));
    }

    @Override
    public void stopPush(boolean isAsync) {
        runOnPusherThread(new ARunnableS33S0110000_20(this, isAsync, 8));
    }

    @Override
    public void reset() {
        runOnPusherThread(new ARunnableS105S0100000_20(this, 128));
    }

    @Override
    public void release() {
        runOnPusherThread(new ARunnableS105S0100000_20(this, 129));
    }

    @Override
    public void setMuted(boolean muted) {
        runOnPusherThread(new ARunnableS33S0110000_20(this, muted, 7));
    }

    @Override
    public SessionType3 getMediaInfo() {
        // With no pusher, the session is reported as LiveStreamSession_V1.
        if (pusher == null) {
            return SessionType3.LiveStreamSession_V1;
        } else {
            return pusher.getSessionVersion();
        }
    }

    @Override
    public RoleMode getSettings() {
        return state;
    }

    @Override
    public LyraxVideoEncoderProfile.VideoDegradeLevels getDegradeLevels() {
        if (pusher == null) {
            return null;
        } else {
            return pusher.getDegradeLevels();
        }
    }

    @Override
    public StreamSettings getPusherState() {
        return pusherState;
    }

    @Override
    public List<LyraxVideoBitrateGearTableItem> getVideoBitrateGearTable() {
        if (pusher == null) {
            return null;
        }
        return pusher.getVideoBitrateGearTable();
    }

    @Override
    public void setVideoStrategy(IVideoStrategyRunner videoStrategyRunner) {
        // The runner is stored only when a pusher exists, so a runner set before buildPusher is
        // dropped. startPush applies the stored runner again.
        if (pusher == null) {
            return;
        }
        this.videoStrategyRunner = videoStrategyRunner;
        pusher.setVideoStrategyRunner(videoStrategyRunner);
    }

    public final void destroyPusher(boolean isAsync) {
        if (pusher != null) {
            // The field is cleared before stop and release run, so concurrent readers of pusher
            // see null and not an instance that is being torn down.
            LivePusherBase livePusherBase = pusher;
            pusher = null;
            StatsService statsService = eventLogger;
            if (statsService != null) {
                statsService.logEvent("pusher_api_call", "onDestroy", "", "pusher.onDestroy start, pusher-->" + livePusherBase);
            }
            // stopPush runs before release only when this push setting is on. release runs in
            // every case.
            if (liveConfig.liveSdkSetting.mPushBase.LJLJLLL()) {
                livePusherBase.stopPush(isAsync);
            }
            livePusherBase.release();
            StatsService statsService2 = eventLogger;
            if (statsService2 != null) {
                statsService2.logEvent("pusher_api_call", "onDestroy", "", "pusher.onDestroy end, pusher-->" + livePusherBase);
            }
        }
    }

    /** Runs the task directly, or posts it to the pusher thread when one is in use and we are not on it. */
    public final void runOnPusherThread(Runnable runnable) {
        // Without a ready handler, the task runs on the caller's thread. With one, it runs inline
        // only when the caller is already on the handler's looper thread, which avoids posting to
        // itself. Otherwise it is posted and this method returns before the task runs.
        if (isHandlerReady()) {
            Handler handler = pusherHandler;
            if (ViewUtils.currentThread() != handler.getLooper().getThread()) {
                ViewUtils.postRunnable(handler, runnable);
                return;
            } else {
                runnable.run();
                return;
            }
        }
        runnable.run();
    }

    public final boolean isHandlerReady() {
        // All three conditions must hold. Once the session runtime is marked released, calls go
        // back to running inline even though pusherHandler is still set.
        return pusherHandler != null && sessionContext != null && !sessionContext.runtime.released;
    }

    @Override
    public void setCaptureListener(ResponseHandler responseHandler) {
        runOnPusherThread(new ARunnableS86S0200000_20(responseHandler, this, 48));
    }

    @Override
    public void setRenderListener(AudioFrame2 audioFrame2) {
        runOnPusherThread(new ARunnableS86S0200000_20(audioFrame2, this, 47));
    }

    @Override
    public void setEventListener(VideoFrame2 videoFrame2) {
        runOnPusherThread(new ARunnableS86S0200000_20(videoFrame2, this, 45));
    }

    @Override
    public void setVideoListener(PusherCallback pusherCallback) {
        runOnPusherThread(new ARunnableS86S0200000_20(pusherCallback, this, 41));
    }

    @Override
    public void setExtras(TEBundle tEBundle) {
        TEBundle tEBundle2 = new TEBundle(tEBundle);
        runOnPusherThread(new ARunnableS86S0200000_20(tEBundle2, this, 40));
    }

    @Override
    public final void setAnchorNetReady(boolean anchorNetReady) {
        this.anchorNetReady = anchorNetReady;
    }

    @Override
    public final void attachSession(SessionContext2 sessionContext) {
        this.sessionContext = sessionContext;
        // The StatsService is looked up once here, and destroyPusher uses it for its start and end
        // log events.
        eventLogger = sessionContext.services.getService(StatsService.class);
        // pusherHandler is only ever assigned here. If the policy is off, the object stays in
        // inline mode for its whole life.
        if (PusherThreadPolicy.isEnabled(this.sessionContext)) {
            pusherHandler = this.sessionContext.runtime.workHandler;
        }
    }

    @Override
    public int invokeCommand(String commandName, Object params, int nums, boolean useSkyline, boolean immediate, int commandKey) {
        if (isHandlerReady()) {
            int[] arr = new int[1];
            ThreadUtils.runAndWait(pusherHandler, new ARunnableS0S1322000_20(this, arr, commandName, params, nums, useSkyline, immediate, commandKey, 0));
            return arr[0];
        } else {
            return doSendSeiField(commandName, params, nums, useSkyline, immediate, commandKey);
        }
    }

    /**
     * Checks the value before sending. It returns 0 when there is no pusher. For a ByteBuffer, the
     * buffer must be direct, with position 0 and limit equal to capacity, or the method returns
     * -1. For example, ByteBuffer.allocate(16) fails because it is not direct, and a direct
     * 16-byte buffer after reading 4 bytes fails because remaining is 12. Any other value needs a
     * non-empty key (-2) and must be a Boolean, Integer, Long, Float, Double, String, JSONObject
     * or JSONArray (-3).
     */
    public final int doSendSeiField(String commandName, Object params, int nums, boolean useSkyline, boolean immediate, int commandKey) {
        if (pusher != null) {
            if (params instanceof ByteBuffer) {
                ByteBuffer byteBuffer = (ByteBuffer) params;
                if (!byteBuffer.isDirect() || byteBuffer.remaining() != byteBuffer.capacity()) {
                    AVLog.ioe("LiveStream-VeLivePusher", "A DirectByteBuffer is needed and its remaining size should equals to its capacity.");
                    return -1;
                }
            } else {
                if (TextUtils.isEmpty(commandName)) {
                    AVLog.logToIODeviceCheckRedundancy(6, "LiveStream-VeLivePusher", "When value is not a ByteBuffer, a valid key should be specified.", null, "LibRTMPTransport.java::addSeiField", 10000);
                    return -2;
                }
                if (params != null) {
                    if (!(params instanceof Boolean) && !(params instanceof Integer) && !(params instanceof Long) && !(params instanceof Float) && !(params instanceof Double) && !(params instanceof String) && !(params instanceof JSONObject) && !(params instanceof JSONArray)) {
                        AVLog.ioe("LiveStream-VeLivePusher", "Unsupported value type: " + params.getClass().getName());
                        return -3;
                    }
                } else {
                    AVLog.ioe("LiveStream-VeLivePusher", "value is null");
                    // A null value is logged in every case but is refused with -4 only when this
                    // setting is off. When the setting is on, the null goes on to sendSeiMessage.
                    if (!liveConfig.liveSdkSetting.mPushBase.LJLJLJ()) {
                        return -4;
                    }
                }
            }
            // A push setting decides whether commandKey is passed through. The other overload
            // sends without it.
            if (liveConfig.liveSdkSetting.mPushBase.LJJJJI()) {
                return pusher.sendSeiMessage(commandName, params, nums, useSkyline, immediate, commandKey);
            } else {
                return pusher.sendSeiMessage(commandName, params, nums, useSkyline, immediate);
            }
        }
        return 0;
    }

    @Override
    public Object getEngine() {
        if (pusher == null) {
            return null;
        }
        boolean isHandlerReady = isHandlerReady();
        if (isHandlerReady) {
            Object[] arr = new Object[1];
            ThreadUtils.runAndWait(pusherHandler, new ARunnableS86S0200000_20(arr, this, 44));
            return arr[0];
        } else {
            // Returns whatever object the pusher exposes from getRTCVideo. startPush checks
            // whether that object is an RTCVideo before using it.
            return pusher.getRTCVideo();
        }
    }

    @Override
    public ASRWordMuting getWordMuting() {
        if (pusher == null) {
            return null;
        }
        return pusher.getAsrWordsMuting();
    }

    @Override
    public void reportFinalLog(String str) {
    }

    @Override
    public void setRegion(String region) {
        runOnPusherThread(new ARunnableS23S1100000_20(this, region, 11));
    }

    @Override
    public void bindToRoom(String roomID) {
        runOnPusherThread(new ARunnableS23S1100000_20(this, roomID, 9));
    }

    @Override
    public void unbindFromRoom(String roomID) {
        runOnPusherThread(new ARunnableS23S1100000_20(this, roomID, 10));
    }

    @Override
    public void updateExternalStats(LyraxPreProcessVideoNodeStats externalPlayerStats) {
        // Runs on the caller's thread even when a pusher handler is in use.
        if (pusher != null) {
            pusher.updateExternalStats(externalPlayerStats);
        }
    }

    @Override
    public int enableCalculateAudioLoudness(boolean enable) {
        // Stays 0 when there is no pusher and no handler.
        int i = 0;
        if (isHandlerReady()) {
            int[] arr = new int[1];
            ThreadUtils.runAndWait(pusherHandler, new ARunnableS17S0210000_20(this, arr, enable, 8));
            return arr[0];
        }
        if (pusher != null) {
            i = pusher.enableCalculateAudioLoudness(enable);
        }
        return i;
    }

    @Override
    public void setUrls(String[] urls, boolean isAsync) {
        runOnPusherThread(new ARunnableS17S0210000_20(this, urls, isAsync, 7));
    }

    @Override
    public void setPusherState(StreamSettings pusherState, boolean enableAnchorNet) {
        runOnPusherThread(new ARunnableS17S0210000_20(this, pusherState, enableAnchorNet, 6));
    }

    @Override
    public JSONObject getStats() {
        // Any exception thrown while building the object is caught silently, so the caller gets
        // the keys put before the failure. This includes a null dispatcherHolder, which leaves the
        // object empty.
        JSONObject jSONObject = new JSONObject();
        try {
            UrlDispatcher rtcUrlDispatcher = dispatcherHolder.dispatcher;
            String configHost = rtcUrlDispatcher.dispatchUrl("https://rtc-sg.service.example/");
            String pcAccessHost = rtcUrlDispatcher.dispatchUrl("https://rtcpc-access-sg.service.example/");
            String accessHost = rtcUrlDispatcher.dispatchUrl("https://rtc-access-sg.service.example/");
            StringBuilder builder = StringBuilderUtils.newBuilder();
            String logHost = rtcUrlDispatcher.dispatchUrl("https://rtc-logger-va.service.example/");
            // The log SDK reports over a websocket, so the scheme is swapped to wss.
            if (!TextUtils.isEmpty(logHost)) {
                if (logHost.contains("http://")) {
                    logHost = logHost.replace("http", "wss");
                } else if (logHost.contains("https://")) {
                    logHost = logHost.replace("https", "wss");
                }
            }
            // "report" is appended directly to the host string, which for an empty logHost gives
            // just "report".
            String logSdkWebsocketUrl = StringBuilderUtils.build(builder.append(logHost).append("report"));
            JSONArray jSONArray = new JSONArray();
            jSONArray.put(configHost);
            jSONObject.put("config_hosts", jSONArray);
            JSONArray jSONArray2 = new JSONArray();
            jSONArray2.put(pcAccessHost);
            jSONArray2.put(accessHost);
            jSONObject.put("access_hosts", jSONArray2);
            jSONObject.put("rtc.log_sdk_websocket_url", logSdkWebsocketUrl);
            jSONObject.put("rtc.enable_augur", liveConfig.liveSdkSetting.ttlhABSettingsConfigs.LJIIL());
            jSONObject.put("rtc.enable_remove_scene_none", liveConfig.liveSdkSetting.ttlhABSettingsConfigs.LJIILIIL());
            jSONObject.put("rtc.video_strategy_active_scene", liveConfig.liveSdkSetting.ttlhABSettingsConfigs.LJJJI());
            jSONObject.put("rtc.enable_pre_get_config", AugurConfigManager.enablePreGetConfig);
            jSONObject.put("rtc.user_region", rtcUrlDispatcher.getUserRegion());
            jSONObject.put("rtc.access_group_id", liveConfig.accessGroupId);
            jSONObject.put("rtc.live_role", liveConfig.stateHolder.isHost ? "host" : "guest");
            jSONObject.put("rtc.env", 0);
            // getPusherType is parsed as a JSON object and its keys are merged into the stats. A
            // value that cannot be parsed ends the method through the catch block.
            if (!TextUtils.isEmpty(liveConfig.getPusherType())) {
                JsonUtils2.merge(jSONObject, new JSONObject(liveConfig.getPusherType()));
            }
            // Gives 1 when the push mode is 3 or soft encoding is forced, and 0 otherwise.
            // buildPusher uses the same test to choose the Game or Stage live type.
            int liveType = liveConfig.getPushMode() != 3 && !liveConfig.forceSoftEncode ? 0 : 1;
            jSONObject.put("rtc.live_type", liveType);
        } catch (Exception e) {
        }
        return jSONObject;
    }

    @Override
    public final int setOption(String k, Object v) {
        int result = 0;
        if (isHandlerReady()) {
            int[] arr = new int[1];
            ThreadUtils.runAndWait(pusherHandler, new ARunnableS0S1322000_20(this, arr, k, v, 1));
            return arr[0];
        }
        // Each key may only be sent again once its interval has passed.
        RateLimiter rateLimiter = ConfigHolder116.config;
        if (rateLimiter.isAllowed(k)) {
            // The block time is recorded before the send. For example, with intervalMs 1000 and a
            // call at 5000 ms, the key is blocked until 6000 ms even if the send fails. A blocked
            // call returns 0 and sends nothing.
            long validTime = System.currentTimeMillis() + rateLimiter.intervalMs;
            rateLimiter.blockedUntil.put(k, validTime);
            // The fixed arguments are nums 1, useSkyline true, immediate true and commandKey 0.
            result = invokeCommand(k, v, 1, true, true, 0);
        }
        return result;
    }

    @Override
    public final int applyConfig(Validatable validatable) {
        boolean cond = isHandlerReady();
        if (cond) {
            int[] arr = new int[1];
            ThreadUtils.runAndWait(pusherHandler, new ARunnableS60S0300000_20(this, arr, validatable, 15));
            return arr[0];
        }
        // Reads the volatile field once into a local, so the null check and the call use the same
        // instance.
        LivePusherBase livePusherBase = pusher;
        if (livePusherBase != null) {
            return livePusherBase.setProperty(validatable);
        }
        return 0;
    }

    /**
     * Passes the URLs to the pusher when one exists, then records the first URL. For a no-room
     * anchor it also starts capture and fills the RTC channel id. Otherwise it only marks
     * pushStarted in the shared state.
     */
    public final void startPush(boolean anchorNet, String[] pushUrls) {
        if (pusher != null) {
            pusher.startPush(pushUrls, anchorNet);
            AVLog.logKibana(6, "LiveStream-VeLivePusher", "startPush final urlList:" + Arrays.toString(pushUrls), null);
        }

        // A null list, or one whose first entry is empty, leaves the previous pushUrl in place.
        if (pushUrls != null && !TextUtils.isEmpty(pushUrls[0])) {
            pushUrl = pushUrls[0];
        }
        if (liveConfig.isNoRoomAnchor()) {
            if (!anchorNetReady) {
                invokeCommand("source", "TTLiveSDK_Android", -1, true, false, 0);
            }
            // startCapture goes through runOnPusherThread, so when a handler is in use the capture
            // may begin after this method returns.
            startCapture();
            // The channel id is filled only once. An existing value is logged and kept.
            if (!TextUtils.isEmpty(liveConfig.stateHolder.anchorNetInfo.rtcChannelId)) {
                AVLog.logKibana(4, "LiveStream-VeLivePusher", "tryInitAnchorNetRtcChannelId abort:" + liveConfig.stateHolder.anchorNetInfo.rtcChannelId, null);
            } else {
                try {
                    // Any exception here is swallowed, including one from a null pusher, and the
                    // channel id stays empty.
                    String rtcRoomId = pusher.getRtcRoomId();
                    liveConfig.stateHolder.anchorNetInfo.rtcChannelId = rtcRoomId;
                    AVLog.logKibana(4, "LiveStream-VeLivePusher", "initAnchorNetRtcChannelId:" + rtcRoomId, null);
                } catch (Exception e) {
                }
            }
            if (videoStrategyRunner != null) {
                // When the session is a no-room anchor-net one, the runner goes to the pusher.
                // Otherwise it goes to the engine from getRTCVideo, and only if that engine is an
                // RTCVideo.
                if (anchorNetNoRoom) {
                    pusher.setVideoStrategyRunner(videoStrategyRunner);
                } else {
                    Object rtcVideo = pusher.getRTCVideo();
                    if (rtcVideo instanceof RTCVideo) {
                        ((RTCVideo) rtcVideo).setVideoStrategyRunner(videoStrategyRunner);
                        return;
                    }
                }
            }
            return;
        }
        // Reached only when the config is not a no-room anchor.
        liveConfig.stateHolder.pushStarted = true;
    }

    /**
     * Builds a LivePusherBase but never assigns it to this.pusher, because the local variable
     * below shadows the field, so the caller must store the result. Along the way it does assign
     * pushSession, dispatcherHolder, pusherState and anchorNetNoRoom, and it writes the stream id
     * and encode size into liveConfig.stateHolder.
     */
    public final LivePusherBase buildPusher(LiveConfig config, StreamSettings streamSettings, boolean anchorNetNoRoom) {
        pushSession = new PusherSession(ViewUtils.getAppContext(context), new NamedFlag(config.flagName, DebugFlags22.enabled),
                config.paramsJson, config.extraInfo);
        if (!TextUtils.isEmpty(liveConfig.liveSdkSetting.mPushBase.LJZI())) {
            pushSession.ingestUrl = liveConfig.liveSdkSetting.mPushBase.LJZI();
        }

        PusherSession pusherSession = pushSession;
        pusherSession.eventListener = statsObserver;
        // isRunning carries the anchorNetNoRoom argument. The debug event reports it as
        // isNoRoomUrlCheckFail, and it keeps the first factory branch from being taken.
        pusherSession.isRunning = anchorNetNoRoom;
        if (streamSettings != null) {
            pusherSession.pusherState = streamSettings;
        }
        if (config.isNoRoomAnchor() && !config.liveSdkSetting.mPushBase.LLIIIL()) {
            // dispatcherHolder must be set before getStats runs, because getStats reads it.
            // Without it, the caught null access would leave the stats empty.
            dispatcherHolder = new DispatcherHolder3();
            dispatcherHolder.dispatcher = new RtcUrlDispatcherV2(this);
            String errorMessage = config.stateHolder.anchorNetInfo.errorMessage;
            JSONObject stats = getStats();

            // isStarted later becomes the push setting's isAnchorNetEnable and decides which build
            // branch is taken.
            pushSession.isStarted = true;
            pushSession.lastErrorMessage = errorMessage;
            if (liveConfig.muted) {
                pushSession.isMuted = true;
            }
            int pushMode = config.getPushMode();
            boolean useGameLive = (pushMode == 3) || liveConfig.forceSoftEncode;
            pushSession.liveType = useGameLive ? LiveType2.VeLivePusherLiveType_Game : LiveType2.VeLivePusherLiveType_Stage;
            pushSession.extraInfo = stats;
        } else {
            pushSession.isStarted = false;
        }
        if (!TextUtils.isEmpty(config.metadataEncoder)) {
            pushSession.streamKey = config.metadataEncoder;
        }

        // Both sizes are computed with the argument 2. They are applied to the pusher as
        // Dimensions5 and stored as the encode size when both are positive.
        int width = config.computeScaledHeight(2);
        int height = config.computeAlignedHeight(2);
        LivePusherBase pusher = null;
        PusherSession pusherSession2 = pushSession;
        pusherSession2.liveSdkSetting.LIZ();
        PushBase pushBase2 = pusherSession2.liveSdkSetting.mPushBase;
        // Copies the anchor-net decision made above into the push settings before the branch test
        // reads it.
        pushBase2.isAnchorNetEnable = pusherSession2.isStarted;
        // The factory build is used only for session version 3 with anchor net enabled and
        // isRunning false.
        boolean isAiaSession = pushBase2.livePusherSessionVersion == 3 && pushBase2.isAnchorNetEnable && !pusherSession2.isRunning;
        if (pushBase2.enableCreateDebugLog) {
            JSONObject debugJson;
            try {
                debugJson = new JSONObject().put("event_key", "LivePusherAPI").put("api", "build").put("isAnchorNetEnable", pusherSession2.isStarted).put("livePusherSessionVersion", pusherSession2.liveSdkSetting.mPushBase.livePusherSessionVersion).put("isNoRoomUrlCheckFail", pusherSession2.isRunning);
            } catch (Throwable e) {
                // JSONObject.put declares a checked JSONException, and sneakyThrow rethrows it
                // unchecked.
                throw sneakyThrow(e);
            }
            ResponseHandler eventListener = pusherSession2.eventListener;
            if (eventListener != null) {
                eventListener.onJsonResult(debugJson);
            }
        }
        // There are three build paths: the factory build, a direct LivePusherImpl when anchor net
        // is not started, and the factory's hybrid build. A failed factory build is reported, then
        // replaced by LivePusherImpl when the buildPusherV2Guard switch is on, or left null when
        // it is off.
        if (isAiaSession) {
            LivePusherBase built = null;
            Throwable buildError = null;
            try {
                built = (LivePusherBase) pusherSession2.pusherFactory.build(pusherSession2);
            } catch (Throwable e) {
                buildError = e;
            }
            if (buildError == null) {
                pusher = built;
            } else {
                pusherSession2.reportErrorChain(buildError);
                if (pusherSession2.liveSdkSetting.switchParams.buildPusherV2Guard) {
                    pusher = new LivePusherImpl(pusherSession2);
                } else {
                    pusher = null;
                }
            }
        } else if (!pusherSession2.isStarted) {
            pusher = new LivePusherImpl(pusherSession2);
        } else {
            LivePusherBase built = null;
            Throwable buildError = null;
            try {
                built = (LivePusherBase) pusherSession2.pusherFactory.buildHybridPusher(pusherSession2);
            } catch (Throwable e) {
                buildError = e;
            }
            if (buildError == null) {
                pusher = built;
            } else {
                pusherSession2.reportErrorChain(buildError);
                if (pusherSession2.liveSdkSetting.switchParams.buildPusherV2Guard) {
                    pusher = new LivePusherImpl(pusherSession2);
                } else {
                    pusher = null;
                }
            }
        }

        if (pusher == null) {
            AVLog.logKibana(6, "LiveStream-VeLivePusher", "pusher mConfig.build(): null", null);
        } else {
            pusherState = pusher.pushState;
            String str2 = pusherState != null ? pusherState.streamId : "";
            // The stream id from pusherState, or "" when there is none, goes into the shared state
            // only for configs that are not no-room anchors.
            if (!liveConfig.isNoRoomAnchor()) {
                liveConfig.stateHolder.streamId = str2;
            }
        }

        boolean setFrameRateFail = false;
        boolean useAiaRes = true;
        // With the guard on and a no-room anchor, a built pusher that is not anchor-net is
        // recorded as a fallback, noting whether config.pusher was pushing at that moment. The
        // audio device module is told it has left anchor net.
        if (pushSession.liveSdkSetting.switchParams.buildPusherV2Guard && config.isNoRoomAnchor()) {
            if (pusher != null && !pusher.isAnchorNet()) {
                config.stateHolder.anchorNetInfo.pusherFallback = true;
                PushSession livePusher = config.pusher;
                if (livePusher != null && livePusher.isPushing()) {
                    config.stateHolder.anchorNetInfo.fallbackWhilePushing = true;
                }
                EngineFeatureMarker engineMarker = this.engineMarker;
                if (engineMarker != null) {
                    AudioDeviceModule module = ((EngineFeature) engineMarker).engine.audioDeviceModule;
                    if (module != null) {
                        module.setInAnchorNet(false);
                    }
                }
                StringBuilder builder = new StringBuilder();
                builder.append("anchorNetFallback -> pusher fallback, pusher-->");
                builder.append(pusher);
                AVLog.logKibanaEvent(4, "LiveStream-VeLivePusher", "pusher_fallback", false, builder.toString(), null);
            }
            // On every path, useAiaRes ends up true exactly when a pusher was built.
            useAiaRes = pusher != null;
        } else if (pusher == null) {
            useAiaRes = false;
        }
        if (useAiaRes) {
            pusher.setProperty(new Dimensions5(width, height));
            if (pusher.getSessionVersion() == SessionType3.LiveStreamSession_V3 || pusher.getSessionVersion() == SessionType3.LiveStreamSession_V4) {
                setFrameRateFail = true;
            }
            // Overwritten on every successful build, so a later build that is not V3 or V4 sets
            // this back to false.
            this.anchorNetNoRoom = setFrameRateFail;
            AVLog.logKibana(5, "LiveStream-VeLivePusher", "pusher setProperty width=" + width + ",height=" + height + ";isAnchorNetNoRoom=" + this.anchorNetNoRoom, null);
            // The statistics observer is registered with the value 5.
            pusher.setStatisticsObserver(statsObserver, 5);
        }

        // A zero or negative size leaves the previous encode size in the shared state unchanged.
        if (width > 0 && height > 0) {
            LiveSessionConfig sessionState = liveConfig.stateHolder;
            sessionState.encodeWidth = width;
            sessionState.encodeHeight = height;
        }

        if (pusher != null) {
            // The orientation property is sent only when orientation is enabled, and after the
            // dimensions.
            if (liveConfig.isOrientationEnabled()) {
                pusher.setProperty(new ValidatedKeyValue("orientation", config.orientation.getValue(), 0));
                AVLog.logKibana(4, "LiveStream-VeLivePusher", "pusher setProperty orientation: " + config.orientation.getValue(), null);
            }
        }
        return pusher;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
