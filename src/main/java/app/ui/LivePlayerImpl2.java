/*
 * Wraps a PlayerControl2 behind the BasePlayer5 overrides, collecting playback options in a shared
 * CacheInfo4 config before handing them to the player. The constructor builds the player, the
 * config, the request options in optionParams and the session binding. The prepare variants fill
 * config with the URL, key, room id, hardware-decode flags and start time, then go through
 * prepareWithParams and doPrepare. start and prepareAsync go through startInternal, which sets the
 * session id and calls startPlayback(optionParams). Surface setters route output surfaces,
 * optionally through a small executor that release shuts down, and most queries return a fallback
 * value while livePlayer is null.
 */
package app.ui;

import Y.ARunnableS28S0201000_23;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceControl;
import android.view.SurfaceHolder;

import com.bytedance.android.live.livepullstream.api.IPullStreamService;
import com.bytedance.android.livesdk.livesetting.gift.StickerGiftLivePlayerExtraBuffer;
import com.bytedance.android.livesdk.livesetting.performance.LiveReleasePlayerAsyncExp;
import com.bytedance.android.livesdk.livesetting.pullstream.LiveEnableThreadPoolExp;
import com.bytedance.android.livesdk.livesetting.pullstream.LiveHardwareDecodeBytevc1EnableSetting;
import com.bytedance.android.livesdk.livesetting.pullstream.LiveHardwareDecodeH264EnableSetting;
import com.bytedance.android.livesdk.livesetting.pullstream.LiveSdkNtpEnableSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.LivePlayerSessionIdSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.player.LiveEnablePlayerSetTimeoutSetting;
import com.bytedance.android.livesdk.settings.LivePlayerThreadTimeOutSetting;
import com.bytedance.android.livesdk.settings.LiveStreamPreInitAppInfoBundleSetting;
import com.bytedance.android.livesdk.sharedpref.KevaLoadRepoOptSetting;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/** 
 * LivePlayer接口包装类
 */
public final class LivePlayerImpl2 extends BasePlayer5 {
   
    
    /**
     * Created once in the constructor; many callers null-check it, while setMute, reset, stop,
     * release and the surface setters call it directly.
     */
    public PlayerControl2 livePlayer;
    /**
     * Built in the constructor from a VideoRequestBuilder whose cacheInfo is config; startInternal
     * passes it to startPlayback and doPrepare passes it to removeListener.
     */
    public LivePhotoSource2 optionParams; 
    /**
     * Written by asyncSetSurface's inline path and by syncSetSurface, and read by
     * isSurfaceReleased; volatile makes a write on one thread visible to readers on another.
     */
    public volatile boolean mIsSurfaceReleased;  
    /**
     * Accumulates options across calls; the hardware-decode, forceStart and extraBuffer flags are
     * only ever set to true in this class, so once set they stay set.
     */
    public CacheInfo4 config; 
    /**
     * Remembered so changeLowLatencyMode can skip repeat calls with an unchanged value.
     */
    public boolean isLowLatencyMode; 
    /**
     * Kept so the callback given to setEventListeners is stored even when playerSession is null at
     * that time.
     */
    public PlayerCallback7 mPlayerCallback;
    /**
     * Only created when the timeout setting is on at construction; it stays null otherwise, so
     * asyncSetSurface runs inline and setSurfaceTexture receives null.
     */
    public ExecutorService executor;
     
    public LivePlayerImpl2(PlayerBuilder builder) {
        logPlayer("TTLivePlayer3", "init: ");
        // In a fresh instance the executor field is always null, so a two-thread pool is created
        // whenever the setting is on.
        if (LiveEnablePlayerSetTimeoutSetting.INSTANCE.getValue()) {
            if (executor == null || executor.isShutdown()) {
                executor = ViewUtils5.newExecutor(new NamedThreadFactory(2));
            }
        }
        // TextUtils.isEmpty treats null and "" alike, so a builder without a key creates the
        // player under "0".
        if (!TextUtils.isEmpty(builder.key)) {
            livePlayer = builder.createPlayer(builder.key);
        } else {
            livePlayer = builder.createPlayer("0");
        }
        ViewUtils5.applyConfig(builder.appContext);
        config = new CacheInfo4();
        config.cacheEnabled = true;
        if (StickerGiftLivePlayerExtraBuffer.INSTANCE.isStaticEnable()) {
            config.extraBuffer = true;
        }
        VideoRequestBuilder requestBuilder = new VideoRequestBuilder();
        requestBuilder.cacheInfo = config;
        optionParams = new VideoRequestFactory(requestBuilder).create();
        // The session comes from the builder and is tagged with roomId and
        // sessionThreadBlockStatus, which this class does not declare.
        playerSession = builder.session;
        playerSession.roomId = roomId;
        playerSession.threadBlockStatus = sessionThreadBlockStatus;
        if (mPlayerCallback != null) {
            playerSession.playerCallback = mPlayerCallback;
        }
        // Reduces to "v2 off, or host offline": with v2 on and the host online, optionEnabled
        // keeps its default; in every other case it copies the feature flag.
        if ((KevaLoadRepoOptSetting.INSTANCE.v2() && ServiceLocator26.get(IHostAppContext.class).isOffline()) || 
                !KevaLoadRepoOptSetting.INSTANCE.v2()) {
            config.optionEnabled = SettingsHolder9.featureFlag.getValue().booleanValue();
        }
        PlayerManager3.getInstance().openLivePlayer = ConfigManager3.INSTANCE.isEnabled();
    }

    /**
     * Stamps the start time before startInternal launches playback, then writes the watermark with
     * a null isPrivate so config.isPrivate stays untouched.
     */
    @Override
    public void start(String bizSessionId, boolean forceStart) {
        logPlayer("TTLivePlayer3", "start: ");
        PlayerInitializer2.init();
        if (LiveHardwareDecodeH264EnableSetting.INSTANCE.getValue() == 1) {
            config.hardwareH264 = true;
        }
        if (LiveHardwareDecodeBytevc1EnableSetting.INSTANCE.getValue() == 1) {
            config.hardwareBytevc1 = true;
        }
        config.startTime = ClockUtil.now();
        startInternal(bizSessionId, forceStart);
        applyWaterMark(null);
    }
    
    /**
     * Initialises the pull-stream app info here because this path ends in doPrepare and never
     * reaches startInternal, which does the same step.
     */
    @Override
    public void prepare(String url, String bizKey, String roomIntStr, String bizSessionId, boolean forceStart) {
        logPlayer("TTLivePlayer3", "prepare: ");
        if (LiveStreamPreInitAppInfoBundleSetting.INSTANCE.getEnable()) {
            IPullStreamService pullStreamService = ServiceLocator26.get(IPullStreamService.class);
            pullStreamService.getStreamConfig().initAppInfo();
        }
        PrepareParams params = new PrepareParams(url, bizKey);
        params.sessionId = bizSessionId;
        params.forceStart = forceStart;
        params.roomIdStr = roomIntStr;
        prepareWithParams(params);
    }
    
    /**
     * Unlike start, this path also sets NTP and target loudness and writes the watermark before
     * playback starts.
     */
    @Override
    public void prepareAsync(String roomIdStr, Long isPrivate, boolean forceStart, String bizSessionId) {
        logPlayer("TTLivePlayer3", "prepareAsync: ");
        PlayerInitializer2.init();
        new TraceHelper();
        // An empty room id leaves config.roomIdStr at whatever it held before, and the current
        // thread's stack is logged one frame per error line to trace the caller.
        if (!TextUtils.isEmpty(roomIdStr)) {
            config.roomIdStr = roomIdStr;
        } else {
            DebugLog4.logWarning("TTLivePlayer3", "roomId is empty");
            StackTraceElement[] stackTraceElements = 
            ThreadMethodProxy.getStackTrace(ViewUtils5.currentThread());
            for (StackTraceElement ele : stackTraceElements) {
                DebugLog4.logError("TTLivePlayer3", ele.toString());
            }
        }
        applyWaterMark(isPrivate);
        if (LiveHardwareDecodeH264EnableSetting.INSTANCE.getValue() == 1) {
            config.hardwareH264 = true;
        }
        if (LiveHardwareDecodeBytevc1EnableSetting.INSTANCE.getValue() == 1) {
            config.hardwareBytevc1 = true;
        }
        if (LiveSdkNtpEnableSetting.INSTANCE.getValue() == 1) {
            config.ntpEnabled = true;
        }
        // 设置目标响度
        IHostAction hostAction = ServiceLocator26.get(IHostAction.class);
        config.targetLoudness = hostAction.calcTargetLoudness();
        config.startTime = ClockUtil.now();
        startInternal(bizSessionId, forceStart);
    }

    /**
     * PrepareMode.DEFAULT serves as the size consumer, so doPrepare always reports the decoder's
     * current size on this path; the session id is fixed to "".
     */
    @Override
    public void prepareWithCallback(String url, String bizKey, boolean forceStart, String roomIdStr) {
        PrepareMode mode = PrepareMode.DEFAULT;
        logPlayer("TTLivePlayer3", "prepareWithCallback: ");
        PrepareParams params = new PrepareParams(url, bizKey);
        params.sessionId = "";
        params.sizeConsumer = mode;
        params.forceStart = forceStart;
        params.roomIdStr = roomIdStr;
        prepareWithParams(params);
    }

    /**
     * The numeric room id becomes its decimal string, for example 42 gives "42"; no size callback
     * is passed and forceStart is left as it is.
     */
    @Override
    public void innerPrepare(long roomId, String url, String key, String bizSessionId) {
        logPlayer("TTLivePlayer3", "innerPrepare: ");
        if (LiveHardwareDecodeH264EnableSetting.INSTANCE.getValue() == 1) {
            config.hardwareH264 = true;
        }
        if (!StringUtils7.isEmpty(key)) {
            config.key = key; 
        }
        if (LiveHardwareDecodeBytevc1EnableSetting.INSTANCE.getValue() == 1) {
            config.hardwareBytevc1 = true;
        }
        config.startTime = ClockUtil.now();
        doPrepare(url, bizSessionId, null, String.valueOf(roomId));
    }

    @Override
    public void refreshRender() {
        if (livePlayer != null) {
            livePlayer.getRenderer().refresh();
        }
    }

    @Override
    public void setMute(boolean mute) {
        logPlayer("TTLivePlayer3", "setMute: " + mute);
        if (mute) {
            livePlayer.getRenderer().mute();
        } else {
            livePlayer.getRenderer().unmute();
        }
    }

    @Override
    public void setPreviewFlag(boolean isPreview) {
        logPlayer("TTLivePlayer3", "setPreviewFlag: " + isPreview);
        livePlayer.setPreviewFlag(isPreview);
    }

    @Override
    public void setPlayerFlag(boolean isMoreThanOnePlayer) {
        // The flag for more than one player maps straight onto setMuted.
        livePlayer.setMuted(isMoreThanOnePlayer);
    }

    @Override
    public boolean isPlaying() {
        if (livePlayer != null) {
            // Only PLAYED counts as playing; every other state, including a null one, gives false.
            return livePlayer.getDecoder().getPlayState() == PlayState12.PLAYED;
        }
        return false;
    }

    @Override
    public boolean isWidevineDrmStream() {
        if (livePlayer != null) {
            // Returns livePlayer.isRendering().
            return livePlayer.isRendering();
        }
        return false;
    }

    @Override
    public void updateEnterMethodSubtag(String enterMethodSubtag) {
        logPlayer("TTLivePlayer3", "updateEnterMethodSubtag: enterMethodSubtag:" + enterMethodSubtag);
        if (livePlayer != null && livePlayer.getRenderer() != null) {
            livePlayer.getRenderer().setEnterMethodSubtag(enterMethodSubtag);
        }
    }

    @Override
    public PlayerThreadBlockStatus getPlayerThreadBlockStatus() {
        return threadBlockStatus;
    }

    /**
     * Returns the PlayState12 ordinal, so the code depends on the enum's declaration order;
     * reordering its constants changes the values callers see. Gives -1 when there is no player or
     * no state.
     */
    @Override
    public int getPlayStatus() {
        if (livePlayer != null) {
            if (livePlayer.getDecoder().getPlayState() != null) {
                PlayState12 playState = livePlayer.getDecoder().getPlayState();
                return playState.ordinal();
            }
        }
        return -1;
    }

    /**
     * Computes the same value as getPlayStatus.
     */
    @Override
    public int getPlayStateCode() {
        if (livePlayer != null) {
            if (livePlayer.getDecoder().getPlayState() != null) {
                PlayState12 playState = livePlayer.getDecoder().getPlayState();
                return playState.ordinal();
            }
        }
        return -1;
    }

    @Override
    public boolean isReady() {
        if (livePlayer != null) {
            return livePlayer.getDecoder().isPrepared();
        }
        return false;
    }

    @Override
    public List<String> getUrlList() {
        if (livePlayer != null) {
            return livePlayer.getTrackNames();
        }
        return null;
    }

    @Override
    public Point getVideoSize() {
        if (livePlayer != null) {
            return new Point(livePlayer.getDecoder().getWidth(), livePlayer.getDecoder().getHeight());
        }
        // A (0, 0) size stands in for "no player yet" and is never null.
        return new Point(0, 0);
    }

    @Override
    public void setSeiOpen(boolean open) {
        logPlayer("TTLivePlayer3", "setSeiOpen: " + open);
        if (!open && livePlayer != null) {
            config.getClass();
        }
    }

    /**
     * The base reset runs before the player's own reset.
     */
    @Override
    public void reset() {
        super.reset();
        logPlayer("TTLivePlayer3", "reset: ");
        livePlayer.reset();
    }

    @Override
    public void stop() {
        logPlayer("TTLivePlayer3", "stop: ");
        livePlayer.stop();
    }

    /**
     * With the async-release experiment on, the stream property is set with false, otherwise true;
     * releaseAsync always passes false.
     */
    @Override
    public void release(String streamId) {
        logPlayer("TTLivePlayer3", "release: " + streamId);
        if (LiveReleasePlayerAsyncExp.isEnable()) {
            livePlayer.setStreamProperty(streamId, false);
        } else {
            livePlayer.setStreamProperty(streamId, true);
        }
        // Shutting the executor down makes later asyncSetSurface calls fall back to the inline
        // path, since that path checks isShutdown.
        if (LiveEnablePlayerSetTimeoutSetting.INSTANCE.getValue()) {
            if (executor != null && !executor.isShutdown()) {
                executor.shutdown();
            }
        }
        // Only the base reset runs here; livePlayer.reset is not called, unlike reset().
        super.reset();

    }

    @Override
    public void releaseAsync(String streamId) {
        logPlayer("TTLivePlayer3", "releaseAsync: " + streamId);
        livePlayer.setStreamProperty(streamId, false);
        if (LiveEnablePlayerSetTimeoutSetting.INSTANCE.getValue()) {
            if (executor != null && !executor.isShutdown()) {
                executor.shutdown();
            }
        }
        super.reset();
    }

    /**
     * Compares by reference, so an equal but distinct Surface object gives false; a null surface
     * also gives false because of the null check.
     */
    @Override
    public boolean isSurfaceCurrent(Surface surface) {
        return livePlayer != null && livePlayer.getDecoder().getSurface() != null
        && livePlayer.getDecoder().getSurface() == surface;
    }

    /**
     * Keeps url and key in config as well, so a later doPrepare or prepareWithParams can overwrite
     * them.
     */
    @Override
    public void setDataSource(String url, String key) {
        logPlayer("TTLivePlayer3", "setDataSource: " + url);
        config.url = url;
        config.key = key;
        livePlayer.setHeader(url, key);
    }

    @Override
    public void setPreloadLevel(int level) {
        if (livePlayer != null) {
            livePlayer.getRenderer().setPreloadLevel(level);
        }
    }

    @Override
    public void schedulePreIo(boolean cancel) {
        logPlayer("TTLivePlayer3", "schedulePreIo, start: " + cancel);
        if (livePlayer != null) {
            // true calls livePlayer.prepare(); false only calls getBufferedPercent.
            if (cancel) {
                livePlayer.prepare();
            } else {
                livePlayer.getBufferedPercent();
            }
        }
    }

    @Override
    public void changeLowLatencyMode(boolean isLowLatencyMode) {
        logPlayer("TTLivePlayer3", "changeLowLatencyMode, isLowLatencyMode: " + isLowLatencyMode);
        // The field is updated even when livePlayer is null, so a repeated call with the same
        // value after that point sends nothing to the renderer.
        if (this.isLowLatencyMode == isLowLatencyMode) {
            return;
        }
        this.isLowLatencyMode = isLowLatencyMode;
        if (livePlayer != null) {
            // The renderer takes the mode as an int, 1 for on and 0 for off.
            livePlayer.getRenderer().setLowLatencyFlag(isLowLatencyMode ? 1 : 0);
        }
    }

    @Override
    public void cancel() {
        logPlayer("TTLivePlayer3", "cancel: ");
    }

    @Override
    public void onSettingChanged(int mode) {
    }

    @Override
    public Surface getSurface() {
        if (livePlayer != null && livePlayer.getDecoder() != null) {
            return livePlayer.getDecoder().getSurface();
        } else {
            return null;
        }
    }

    @Override
    public long getBitrate2() {
        if (livePlayer != null) {
            return livePlayer.getDecoder().getBitrate();
        } else {
            return 0L;
        }
    }

    @Override
    public long getCurrentTimestamp() {
        if (livePlayer != null) {
            return livePlayer.getDecoder().getTimestamp();
        }
        return 0L;
    }

    @Override
    public void setCreateEnterMethod(String createEnterMethod) {
        logPlayer("TTLivePlayer3", "setCreateEnterMethod: " + createEnterMethod);
        config.createEnterMethod = createEnterMethod;
    }

    @Override
    public void setProjectKey(String projectKey) {
        logPlayer("TTLivePlayer3", "setProjectKey: " + projectKey);
        config.projectKey = projectKey;
    }

    @Override
    public void setSuperResolutionOptions(int sr, boolean autoSrDisabled, boolean effectSrDisabled) {
        logPlayer("TTLivePlayer3", "setSuperResolutionOptions: " + autoSrDisabled + "," + effectSrDisabled + "," + sr);
    }

    @Override
    public void changeSRSupportScene(boolean supportSR) {
        // The single flag is passed for both renderer arguments.
        livePlayer.getRenderer().setSrScene(supportSR, supportSR);
    }

    @Override
    public int getAudioDuckingDurationForLive(int videoDuration) {
        int ret = 0;
        if (livePlayer != null) {
            // Falls back to 0 when there is no player.
            ret = livePlayer.getAudioDuckingDurationForLive(videoDuration);
        }
        return ret;
    }

    @Override
    public void setBackgroundStatus(boolean isBackgroundStatus) {
        logPlayer("TTLivePlayer3", "configLiveBackgroundStatus: " + isBackgroundStatus);
        if (livePlayer != null) {
            livePlayer.getRenderer().setBackgroundStatus(isBackgroundStatus);
        }
    }

    @Override
    public void setBackgroundPlayerMode(int isBackgroundPlayerMode) {
        logPlayer("TTLivePlayer3", "configLiveBackgroundPlayerMode: " + isBackgroundPlayerMode);
        if (livePlayer != null) {
            livePlayer.getRenderer().setBackgroundMode(isBackgroundPlayerMode);
        }
    }

    @Override
    public void preloadResource(ArrayList<String> list) {
        logPlayer("TTLivePlayer3", "preloadResource: " + list.size());
    }

    @Override
    public Bitmap getCurrentFrame() {
        if (livePlayer != null) {
            return livePlayer.getDecoder().captureFrame();
        }
        return null;
    }

    @Override
    public String getCurrentResolution() {
        if (livePlayer != null) {
            return livePlayer.getDecoder().getCurrentResolution();
        }
        return "";
    }

    @Override
    public NetworkState4 getNetworkState() {
        if (livePlayer != null) {
            return livePlayer.getDecoder().getNetworkState();
        }
        return null;
    }

    @Override
    public void setExtraSurface(Surface surface) {
        Logger26.logDebug("GiftCustomerCamera", "TTLivePlayer3 setExtraSurface");
        if (livePlayer != null) {
            // The dynamic mode wins over the static one and clears the buffer before attaching the
            // surface; if neither mode is on, the surface is ignored.
            if (StickerGiftLivePlayerExtraBuffer.INSTANCE.isDynamicEnable()) {
                Logger26.logDebug("GiftCustomerCamera", "dynamic open texture render, add surface");
                livePlayer.clearBuffer();
                livePlayer.setSurface5(surface);
            } else if(StickerGiftLivePlayerExtraBuffer.INSTANCE.isStaticEnable()) {
                Logger26.logDebug("GiftCustomerCamera", "static open texture render, add surface");
                livePlayer.setSurface5(surface);
            }
        } else {
            Logger26.logDebug("GiftCustomerCamera", "TTLivePlayer3 mLivePlayer = null");
        }
    }

    @Override
    public void resetExtraSurface(Surface surface) {
        if (livePlayer != null) {
            // The surface is attached first; the texture surface is cleared only when dynamic
            // release is on.
            livePlayer.attachSurface(surface);
            Logger26.logDebug("GiftCustomerCamera", "resetSurfaceForLive");
            if (StickerGiftLivePlayerExtraBuffer.INSTANCE.isDynamicRelease()) {
                Logger26.logDebug("GiftCustomerCamera", "stopUseTextureRenderForLive");
                livePlayer.clearSurface();
            }
        }
    }

    @Override
    public void dynamicOpenTextureRender() {
        if (livePlayer != null) {
            Logger26.logDebug("PlayerTestLog", "real dynamicOpenTextureRender."
                + " $" + livePlayer.hashCode());
            livePlayer.clearBuffer();

        }
    }

    @Override
    public void stopUseTextureRender() {
        if (livePlayer != null) {
            Logger26.logDebug("PlayerTestLog", "real stopUseTextureRender."
                + " $" + livePlayer.hashCode());
            livePlayer.clearSurface();
        }
    }

    @Override
    public String getPlayerInfo(int key) {
        if (livePlayer != null) {
            return livePlayer.getDecoder().getInfo(key);
        }
        return null;
    }

    @Override
    public JSONObject getStatsJson() {
        if (livePlayer != null) {
            return livePlayer.getDecoder().getPlayInfoJson();
        }
        return new JSONObject();
    }

    /**
     * Queries getInfo with the fixed key 318; returns "" rather than the null that getPlayerInfo
     * gives without a player.
     */
    @Override
    public String getPlayerKeyInfo() {
        if (livePlayer != null) {
            return livePlayer.getDecoder().getInfo(318);
        }
        return "";
    }

    @Override
    public void setRenderRotation(PlayerRotation renderRotation) {
        if (livePlayer != null) {
            PlayerOptions configRenderRotation = PlayerOptions.RenderRotation0;
            // Any rotation not matched below, including the zero case, keeps RenderRotation0; a
            // null renderRotation throws NullPointerException at the switch.
            switch (renderRotation) {
                case VeLivePlayerRotation90:
                    configRenderRotation = PlayerOptions.RenderRotation90;
                    break;
                case VeLivePlayerRotation180:
                    configRenderRotation = PlayerOptions.RenderRotation180;
                    break;
                case VeLivePlayerRotation270:
                    configRenderRotation = PlayerOptions.RenderRotation270;
                    break;
                default:
                    break;
            }
            Logger26.logDebug("PlayerTestLog", "real setRenderRotation:"
                + configRenderRotation + ". $" + livePlayer.hashCode());
            livePlayer.setPlayerConfig(configRenderRotation);
        }
    }

    /**
     * Copies all ten ducking fields one by one and wraps the callback in an adapter; -100 is
     * returned when there is no player.
     */
    @Override
    public int startAuxAudioDucking(AuxDuckingParams params, AuxDuckingCallback callback) {
        if (livePlayer != null) {
            AuxDuckingConfig duckingConfig = new AuxDuckingConfig();
            duckingConfig.path = params.path;
            duckingConfig.volume = params.volume;
            duckingConfig.duckingVolume = params.duckingVolume;
            duckingConfig.durationMs = params.durationMs;
            duckingConfig.fadeInMs = params.fadeInMs;
            duckingConfig.fadeOutMs = params.fadeOutMs;
            duckingConfig.delayMs = params.delayMs;
            duckingConfig.loop = params.loop;
            duckingConfig.mixWithOthers = params.mixWithOthers;
            duckingConfig.priority = params.priority;
            return livePlayer.configure(duckingConfig, new AuxDuckingCallbackAdapter(callback));
        }
        return -100;
    }

    @Override
    public int stopAuxAudioDucking(int sessionId) {
        int ret = -100;
        if (livePlayer != null) {
            // The session id is passed to getPositionOffset, and -100 stays the result without a
            // player.
            ret = livePlayer.getPositionOffset(sessionId);
        }
        return ret;
    }

    @Override
    public int writeAuxAudioDuckingPCM(byte[] data, int dataLength) {
        if (livePlayer != null) {
            // writeBuffer takes the length first, then the bytes.
            return livePlayer.writeBuffer(dataLength, data);
        }
        return -100;
    }

    @Override
    public void setStreamInfo(LivePlayParams playParams) {
        // A null argument becomes empty strings with liveFlag false, so streamKey becomes "-" and
        // liveType becomes -1.
        if (playParams == null) {
            playParams = new LivePlayParams("", "", "", null, false, false);
        }
        logPlayer("TTLivePlayer3", playParams.roomId + ", " + playParams.streamId + ", " + playParams.streamSource + ", " +
        playParams.liveFlag);
        // Joins room and stream ids with a dash, for example room "12" and stream "ab" give
        // "12-ab".
        config.streamKey = playParams.roomId + "-" + playParams.streamId;
        config.streamSource = playParams.streamSource;
        if (livePlayer != null && livePlayer.getRenderer() != null) {
            livePlayer.getRenderer().setEnterMethodSubtag(playParams.enterMethodSubtag);
        }
        // liveFlag true stores 3, false stores -1.
        int isLive = (playParams.liveFlag ? 3 : -1);
        config.liveType = isLive;
    }

    @Override
    public void setDataSourceWithParams(String path, Map<String, String> headerParams, DataSourceOptions options) {
        logPlayer("TTLivePlayer3", "setDataSource: with url");
        Uri uri ;
        if (path.indexOf("://") <= 0) {
            uri = UriProtector.parse("file://" + path);
        } else {
            uri = UriProtector.parse(path);
        }
        // headerParams must be non-null; a missing "sdk_params" entry passes null to MediaSource7.
        String sdkParam = headerParams.get("sdk_params");
        MediaSource7 mediaSource = new MediaSource7(uri.toString(), sdkParam);
        config.getClass();
        livePlayer.setLogger(mediaSource);
    }

    /**
     * The callback is stored both on the current session, if any, and in mPlayerCallback.
     */
    @Override
    public void setEventListeners(PlayerEventListener15 playerEventListener, PlayerCallback7 playerEventCallback2) {
        eventListener = playerEventListener;
        if (playerSession != null) {
            playerSession.playerCallback = playerEventCallback2;
        }
        mPlayerCallback = playerEventCallback2;
    }
    
    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        logPlayer("TTLivePlayer3", "setDisplay: surface holder= " +
        (surfaceHolder == null ? "null" : String.valueOf(surfaceHolder.hashCode())));
        // A null holder is skipped entirely, whereas setSurfaceDisplay passes a null surface on to
        // the player.
        if (surfaceHolder != null) {
            livePlayer.setOutputSurface(surfaceHolder.getSurface());
        }
    }
 
    @Override
    public void setSurfaceDisplay(Surface surface) {
        logPlayer("TTLivePlayer3", "setSurfaceDisplay: surface = " +
        (surface == null ? "null" : String.valueOf(surface.hashCode())));
        livePlayer.setOutputSurface(surface);
    }

    @Override
    public void setSurfaceTexture() {
        logPlayer("TTLivePlayer3", "setSurfaceTexture: surfaceTexture = " + "null");
        // Hands over the timeout value, a SurfaceSetTask bound to this player, the executor (null
        // when it was never created) and the timeout switch.
        livePlayer.setFrameCallback(LivePlayerThreadTimeOutSetting.INSTANCE.getValue(),
                new SurfaceSetTask(this), executor, LiveEnablePlayerSetTimeoutSetting.INSTANCE.getValue());
    }

    @Override
    public void setSurfaceControl(SurfaceControl surface, int w, int h) {
        logPlayer("TTLivePlayer3", "setSurfaceControl: " + (surface == null ? "null" : String.valueOf(surface.hashCode())));
        livePlayer.setSurfaceControl(surface, w, h);
    }

    @Override
    public void switchResolution(String streamId) {
        logPlayer("TTLivePlayer3", "switchResolution: " + streamId);
        livePlayer.setEncryptKey(streamId);
    }

    /**
     * The callback is stored on playerSession before the switch begins; a null session makes this
     * throw NullPointerException.
     */
    @Override
    public void switchResolution(String streamId, ResolutionSwitchCallback callback) {
        logPlayer("TTLivePlayer3", "switchResolution: " + streamId);
        playerSession.resolutionSwitchCallback = callback;
        livePlayer.setEncryptKey(streamId);
    }

    @Override
    public void setCustomOption(String recoSceneName) {
    }
    
    @Override
    public boolean isSurfaceReleased() {
        return mIsSurfaceReleased;
    }
    
    /**
     * The key argument is logged as a timeout. On the pooled path the work is handed to a task and
     * mIsSurfaceReleased is not updated here.
     */
    @Override
    public void asyncSetSurface(int key, Surface surface) {
        logPlayer("TTLivePlayer3", "asyncSetSurface: timeout:" + key + " surface:" + (null == surface? "null": surface.hashCode()));
        if (LiveEnableThreadPoolExp.getEnable() && executor != null && !executor.isShutdown()) {
            executor.submit(new ARunnableS28S0201000_23(this, surface, key, 2));
        } else {
            if (livePlayer != null) {
                // The inline fallback passes false as the last argument, where syncSetSurface
                // passes true.
                livePlayer.setSurfaceAt(key, surface, false);
            }
            if (surface != null) {
                mIsSurfaceReleased = false;
            } else {
                mIsSurfaceReleased = true;
            }
            logPlayer("TTLivePlayer3", "syncSetSurface: timeout:" + key + " mIsSurfaceReleased:" + mIsSurfaceReleased);
        }

    }

    @Override
    public void syncSetSurface(int key, Surface surface) {
        logPlayer("TTLivePlayer3", "syncSetSurface: timeout:" + key + " surface:" + (null == surface ? "null" : surface.hashCode())
        + " <===> player hash:" + hashCode());
        if (livePlayer != null) {
            livePlayer.setSurfaceAt(key, surface, true);
        }
        // A null surface marks the surface as released, any other value clears that mark.
        if (surface != null) {
            mIsSurfaceReleased = false;
        } else {
            mIsSurfaceReleased = true;
        }
    }
    
    /**
     * Appends this object's hashCode so that log lines from several players can be told apart, for
     * example "start:  <===> player hash:12345".
     */
    public void logPlayer(String tag, String content) {
        DebugLog4.logInfo(tag, content + " <===> player hash:" + hashCode());
    }
 
    public void prepareWithParams(PrepareParams params) {
        String url = params.url;
        String bizKey = params.bizKey;
        String bizSessionId = params.sessionId;
        Consumer2<Pair<Integer, Integer>> surfaceTextureSizeChangeCallback = params.sizeConsumer;
        String roomId = params.roomIdStr;
        // An empty bizKey leaves any earlier config.key in place.
        if (!StringUtils7.isEmpty(bizKey)) {
            config.key = bizKey;
        }

        if (LiveHardwareDecodeH264EnableSetting.INSTANCE.getValue() == 1) {
            config.hardwareH264 = true;
        }

        if (LiveHardwareDecodeBytevc1EnableSetting.INSTANCE.getValue() == 1) {
            config.hardwareBytevc1 = true;
        }

        config.startTime = ClockUtil.now();
        // forceStart can only be raised here, never cleared.
        if (params.forceStart) {
            config.forceStart = true;
        }
        doPrepare(url, bizSessionId, surfaceTextureSizeChangeCallback, roomId);
    }

    public void startInternal(String bizSessionId, boolean isAutoStart) {
        if (LiveStreamPreInitAppInfoBundleSetting.INSTANCE.getEnable()) {
            IPullStreamService pullStreamService = ServiceLocator26.get(IPullStreamService.class);
            pullStreamService.getStreamConfig().initAppInfo();
        }
        // With the session-id setting off, setBizSessionId returns null, so the full-link manager
        // and the session both receive null.
        String sessionId = setBizSessionId(bizSessionId);
        LivePlayFullLinkManager.setSessionId(sessionId);
        EventTracker8.track(roomId, "live_sdk_player_start");
        if (playerSession != null) {
            playerSession.bizSessionId = sessionId;
        }
        // Must come before startPlayback so the forced start is in config when playback begins.
        if (isAutoStart) {
            config.forceStart = true;
        }
        livePlayer.startPlayback(optionParams);
    }

    /**
     * With the setting on, returns the given id and stores it in config; with it off, returns null
     * and leaves config.bizSessionId unchanged.
     */
    public String setBizSessionId(String bizSessionId) {
        if (LivePlayerSessionIdSetting.INSTANCE.allowPassSessionId()) {
            logPlayer("TTLivePlayer3", "full link >> setBizSessionId: bizSessionId is " + bizSessionId);
            config.bizSessionId = bizSessionId;
            return bizSessionId;
        }
        logPlayer("TTLivePlayer3", "setBizSessionId is return due to the switch is off.");
        return null;
    }

    public void applyWaterMark(Long isPrivate) {
        config.getClass();
        // A room id of 0 writes no watermark.
        if (roomId != 0) {
            config.waterMark = String.valueOf(roomId);
            logPlayer("waterMark",
                "_prepareAsync, roomId: " + roomId);
        }
        if (isPrivate != null) {
            // The Long is narrowed with intValue, for example 1L stores 1.
            config.isPrivate = isPrivate.intValue();
            logPlayer("waterMark",
                "_prepareAsync, isPrivate: " + isPrivate);
        }
    }

    public void doPrepare(String url, String bizSessionId, Consumer2<Pair<Integer, Integer>> surfaceTextureSizeChangeCallback, String roomId) {
        // Only the side effect on config is used here; the returned id is ignored.
        setBizSessionId(bizSessionId);
        config.url = url;
        // null or "" becomes "0", so config.roomIdStr is never empty after this.
        if (TextUtils.isEmpty(roomId)) {
            roomId = "0";
        }
        config.roomIdStr = roomId;
        livePlayer.removeListener(optionParams);
        if (surfaceTextureSizeChangeCallback != null) {
            try {
                // Reports the decoder's current width and height once; any exception thrown by the
                // callback is swallowed, so it cannot stop the prepare.
                surfaceTextureSizeChangeCallback.accept(new Pair<>(livePlayer.getDecoder().getWidth(), livePlayer.getDecoder().getHeight()));
            } catch (Exception e) {
            }
        }
    }
    
    @Override
    public String getFirstFrameBlockInfoStr() {
        String blockInfo = "";
        // Returns "" when there is no player or no block info, never null.
        if (livePlayer != null) {
            JSONObject blockInfoJson = livePlayer.getDecoder().getFirstFrameBlockInfo();
            if (blockInfoJson != null) {
                blockInfo = ViewUtils5.jsonToString(blockInfoJson);
            }
        }
        return blockInfo;
    }
}
