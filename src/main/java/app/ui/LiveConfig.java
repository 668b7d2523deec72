/*
 * Holds the settings for one live push session and passes some of them to a running stream. Most
 * values sit in a replaceable LiveSdkSetting (push base, capture base, AB and adaptive configs) or
 * in the BuilderState held in state; the rest are plain fields set to defaults in the constructor.
 * Many setters only store a value. Setters that change resolution, fps or bitrate also call
 * applySDKParameter on liveStream when one is attached, and return its result code. Settings JSON
 * is read in one of three ways: through the Augur wrapper and TTLHOptionCenter, by full Gson
 * parsing, or by incremental parsing. Which one is used depends on useAugurAdaptive and
 * state.useGsonPath. setupSdkParamsWithAugur replaces liveSdkSetting outright, so values stored in
 * it earlier are lost.
 */
package app.ui;

import app.callbacks.StartCallback;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;

import com.bytedance.android.livesdk.media.ttlhadaptive.TTLHAdaptiveConfig;
import com.bytedance.android.livesdk.media.ttlhadaptive.engine.StrategySettingConfig;
import com.bytedance.android.starship.engine.strategy.IStarShipStrategy;
import com.google.gson.Gson;
import com.google.gson.n;
import com.ss.lyrax.augur.AugurAdaptiveWrapper;
import com.ss.lyrax.augur.AugurConfigExtraInfo;
import com.ss.lyrax.augur.AugurConfigSource;
import com.ss.lyrax.ttlh_adapter.TTLHOptionCenter;
import com.ss.lyrax.ttlh_adapter.push_param.SDKSettingsCommonConfig;
import com.ss.lyrax.ttlh_adapter.push_param.SDKSettingsConfig;
import com.ss.lyrax.ttlh_adapter.push_param.capture_base.CaptureBaseParams;
import com.ss.lyrax.ttlh_adapter.settings_param.ABSettingsConfigs;
import com.ss.ttlivestreamer.core.scene_detect.ITTLHSceneDetectResourceHandler;
import com.ss.ttlivestreamer.core.transport.ContextUtils;
import com.ss.ttlivestreamer.core.transport.JNIUtils;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.TEBundle;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.CaptureBase;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.LiveSdkSetting;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.PushBase;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.RtmpCacheConfig;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.SandboxParams;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.SwitchParams;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.TTLHABSettingsAdaptiveConfigs;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.TTLHABSettingsConfigs;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.VPassInteractCfg;
import com.ss.ttlivestreamer.livestreamv2.tinyjson.GsonIncrementalTypeAdapterUtils;
import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.BitrateConfig;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveConfig {
    /**
     * Created lazily by getAdapterUtils and bound to the liveSdkSetting present at that moment; it
     * is not rebuilt when liveSdkSetting is later replaced.
     */
    public GsonIncrementalTypeAdapterUtils mTypeAdapterUtils;
    public boolean built;
    /**
     * Despite its name, this caches the session id returned by getSessionId; once it is non-empty,
     * that value is returned unchanged.
     */
    public String augurOuterRtmpUrl;
    public ILiveStream liveStream;
    /**
     * Lazily parsed copy of paramsJson, filled by getParsedParams only on the Gson path.
     */
    public JSONObject paramsObject;
    public String paramsJson;
    public String streamId;
    public SceneInfo sceneInfo;
    public Intent launchIntent;
    public boolean previewOnly;
    public List<String> urlList;
    /**
     * minLevel and maxLevel may be given in either order; setResolution sorts them with Math.min
     * and Math.max before passing them on.
     */
    public int minLevel;
    public int maxLevel;
    public boolean hardwareEncode;
    public boolean bgmEnabled;
    public boolean echoCancel;
    public boolean noiseSuppress;
    public String deviceName;
    public WeakReference<StreamObserver> observerRef;
    public AudioConfig audioConfig;
    public AugurAdaptiveWrapper augurWrapper;
    public List<BitrateConfig> bitrateConfigs;
    public ITTLHSceneDetectResourceHandler mSceneDetectResourceHandler;
    public EffectConfig effectConfig;
    /**
     * Replaced wholesale by setupSdkParamsWithAugur, so references taken from it beforehand can
     * point to an object that is no longer used.
     */
    public LiveSdkSetting liveSdkSetting = new LiveSdkSetting();
    public String projectName = "";
    public final boolean autoStart;
    public boolean audioEnabled;
    public int retryCount;
    public int cameraId;
    public boolean mirror;
    public boolean frontCamera;
    public boolean landscape;
    public int retryIntervalMs;
    public int audioDeviceType;
    public final int audioBitDepth;
    public String metadataEncoder;
    public boolean muted;
    public boolean videoEnabled;
    public String vendorName;
    public String modelName;
    public boolean dumpEnabled;
    public final int maxLevelCount;
    public final int alignment;
    public int minPixels;
    public boolean asyncInit;
    public int statsIntervalMs;
    public Handler handler;
    public boolean paused;
    public int audioChannels;
    public int gopSeconds;
    public boolean lowLatency;
    public boolean autoReconnect;
    public StreamState streamState;
    public int reconnectCount;
    public int maxReconnectCount;
    public int reconnectDelaySeconds;
    public boolean keepAliveEnabled;
    public long keepAliveIntervalMs;
    public boolean keepAliveInBackground;
    public final PushStats pushStats;
    public boolean stopped;
    public int videoProfile;
    public int audioProfile;
    public StreamStats streamStats;
    public int sceneType;
    public String extraInfo;
    public boolean useAugurAdaptive;
    public String augurScene;
    public boolean debugMode;
    public boolean testMode;
    public boolean statsEnabled;
    public boolean interactMode;
    public boolean reportEnabled;
    public int audioSource;
    public int displayRotation;
    public int captureRotation;
    public Map<String, String> extraParams;
    /**
     * A level of -1 or 0 disables the lookup in applyCaptureLevel; pushTeldaRex plays the same
     * role for applyPushLevel.
     */
    public int captureTeldaRex;
    public int pushTeldaRex;
    public int encoderType;
    public StreamInfo streamInfo;
    public boolean fastStart;
    public boolean netMonitorEnabled;
    public final BuilderState state;
    public Orientation orientation;
    public boolean hdrEnabled;
    public boolean effectModelStrategyEnabled;
    public boolean audioMixEnabled;
    public boolean externalAudio;
    public boolean roiLocked;
    /**
     * A negative value means no override, and getEffectiveFps then falls back to the push base
     * fps.
     */
    public int fpsOverride;
    public boolean externalVideo;
    public boolean textureMode;
    public int targetFps;
    public int minFps;

    /**
     * Sets every field default in one place; the final fields (autoStart, audioBitDepth,
     * maxLevelCount, alignment, pushStats, state) are fixed here for the lifetime of the object.
     */
    public LiveConfig() {
        this.autoStart = true;
        this.audioEnabled = true;
        this.retryCount = 0;
        this.cameraId = -1;
        this.mirror = false;
        this.frontCamera = false;
        this.landscape = false;
        this.retryIntervalMs = 500;
        this.audioDeviceType = 0;
        this.audioBitDepth = 16;
        this.metadataEncoder = "";
        this.muted = false;
        this.videoEnabled = true;
        this.vendorName = "";
        this.modelName = "";
        this.dumpEnabled = false;
        this.maxLevelCount = 9;
        this.alignment = 16;
        this.minPixels = 76800;
        this.asyncInit = true;
        this.statsIntervalMs = 1000;
        this.handler = null;
        this.paused = false;
        this.audioChannels = 2;
        this.gopSeconds = 5;
        this.lowLatency = false;
        this.autoReconnect = true;
        // Kept in sync through setStreamState, which forces DEFAULT for capture devices other than
        // 1 and 2.
        this.streamState = StreamState.LIVESTREAM_CREATED;
        this.reconnectCount = 0;
        this.maxReconnectCount = 5;
        this.reconnectDelaySeconds = 3;
        this.keepAliveEnabled = true;
        this.keepAliveIntervalMs = 600L;
        this.keepAliveInBackground = false;
        this.pushStats = new PushStats();
        this.stopped = false;
        this.videoProfile = -1;
        this.audioProfile = -1;
        this.streamStats = new StreamStats();
        this.sceneType = 0;
        this.extraInfo = null;
        this.useAugurAdaptive = false;
        this.augurScene = "";
        this.debugMode = false;
        this.testMode = false;
        this.statsEnabled = true;
        this.interactMode = false;
        this.reportEnabled = true;
        this.audioSource = 1;
        this.displayRotation = -1;
        this.captureRotation = -1;
        this.extraParams = null;
        this.captureTeldaRex = -1;
        this.pushTeldaRex = -1;
        this.encoderType = 1;
        this.streamInfo = new StreamInfo();
        this.fastStart = false;
        this.netMonitorEnabled = true;
        this.state = new BuilderState();
        this.orientation = Orientation.VERTICAL;
        this.hdrEnabled = false;
        this.effectModelStrategyEnabled = false;
        this.audioMixEnabled = true;
        this.externalAudio = false;
        this.roiLocked = false;
        this.fpsOverride = -1;
        this.externalVideo = false;
        this.textureMode = false;
        this.targetFps = 24;
        this.minFps = 20;
    }

    /**
     * Reads the live flag from whichever TTLH AB settings object is current, so its result depends
     * on the last successful setTtlhLiveAbSettings.
     */
    public final boolean isTtlhLiveAbEnabled() {
        return this.liveSdkSetting.ttlhABSettingsConfigs.isTtlhLiveEnabled();
    }

    public final boolean isAugurOrTtlhEnabled() {
        // True when the Augur path was chosen or the TTLH adaptive strategy flag is exactly 1.
        return this.useAugurAdaptive || isTtlhAdaptiveEnabled();
    }

    /**
     * Follows adaptiveConfig and then strategySettingConfig, returning false if either is null.
     * Only a flag value of exactly 1 counts as enabled, so 0 or 2 both give false.
     */
    public final boolean isTtlhAdaptiveEnabled() {
        StrategySettingConfig strategySettingConfig;
        TTLHAdaptiveConfig tTLHAdaptiveConfig = this.liveSdkSetting.ttlhAbAdaptiveConfigs.adaptiveConfig;
        return (tTLHAdaptiveConfig == null || (strategySettingConfig = tTLHAdaptiveConfig.strategySettingConfig) == null || strategySettingConfig.enableTTLHAdaptive != 1) ? false : true;
    }

    /**
     * Uses the same null-safe chain as isTtlhAdaptiveEnabled, but tests enableStarShip against 1.
     */
    public final boolean isStarShipEnabled() {
        StrategySettingConfig strategySettingConfig;
        TTLHAdaptiveConfig tTLHAdaptiveConfig = this.liveSdkSetting.ttlhAbAdaptiveConfigs.adaptiveConfig;
        return (tTLHAdaptiveConfig == null || (strategySettingConfig = tTLHAdaptiveConfig.strategySettingConfig) == null || strategySettingConfig.enableStarShip != 1) ? false : true;
    }

    /**
     * Example: with fpsOverride at its default of -1 the push base fps is returned, while an
     * override of 30 returns 30 whatever the push base holds.
     */
    public final int getEffectiveFps() {
        int i = this.fpsOverride;
        return i < 0 ? this.liveSdkSetting.mPushBase.getFps() : i;
    }

    public final String getStreamUrl() {
        return this.state.anchorState.streamUrl;
    }

    public final CaptureBase.AudioCaptureParams getAudioCapture() {
        return this.liveSdkSetting.captureBase.audioCapture;
    }

    public final int getFrameRate() {
        return this.liveSdkSetting.mPushBase.getFrameRate();
    }

    public final int getBgMode() {
        return this.liveSdkSetting.mPushBase.getBgMode();
    }

    public final int getAudioSample() {
        return this.liveSdkSetting.mPushBase.getAudioSample();
    }

    /**
     * Returns 1.0 when no adaptive strategy config exists; otherwise it returns the
     * enableTTLHAdaptive flag itself converted to float, so a present flag of 0 yields 0.0.
     */
    public final float getAdaptiveRatio() {
        StrategySettingConfig strategySettingConfig;
        TTLHAdaptiveConfig tTLHAdaptiveConfig = this.liveSdkSetting.ttlhAbAdaptiveConfigs.adaptiveConfig;
        if (tTLHAdaptiveConfig == null || (strategySettingConfig = tTLHAdaptiveConfig.strategySettingConfig) == null) {
            return 1.0f;
        }
        return (float) strategySettingConfig.enableTTLHAdaptive;
    }

    /**
     * Returns the same adapter instance on every call once it exists; it wraps the liveSdkSetting
     * current at first use.
     */
    public final JsonAdapter getAdapterUtils() {
        if (this.mTypeAdapterUtils == null) {
            this.mTypeAdapterUtils = new GsonIncrementalTypeAdapterUtils(this.liveSdkSetting);
        }
        return this.mTypeAdapterUtils;
    }

    public final int getOutputWidth() {
        return this.state.outputWidth;
    }

    public final int getOutputHeight() {
        return this.state.outputHeight;
    }

    public final PushBase getPushBase() {
        return this.liveSdkSetting.mPushBase;
    }

    /**
     * Picks a label from the anchor state, checking in a fixed order so that earlier matches win.
     * An active anchor network comes first: a stream in L7 retry is labeled native, join-room-once
     * or plain noroom, and otherwise the label is anchor_net. Next the no-room fallback and the
     * general fallback are checked. A guest who is neither anchor nor pusher v1 gets guest_rtc_v2
     * or an empty string, and every remaining case is pusher_v1.
     */
    public final String getAnchorNetType() {
        if (isAnchorNetActive()) {
            ILiveStream iLiveStream = this.liveStream;
            if (iLiveStream != null) {
                // These three tests share isL7StreamRetry, so the settings flags only pick the
                // retry variant. Without a liveStream the method falls through to plain
                // anchor_net.
                if (iLiveStream.isL7StreamRetry() && this.state.settings.getEnableNativeLive()) {
                    return "anchor_net_noroom_native";
                }
                if (iLiveStream.isL7StreamRetry() && this.state.settings.getAnchorNetNoRoomJoinRoomOnce()) {
                    return "anchor_net_noroom_join_room_once";
                }
                if (iLiveStream.isL7StreamRetry()) {
                    return "anchor_net_noroom";
                }
            }
            return "anchor_net";
        }
        BuilderState builderState = this.state;
        AnchorState anchorState = builderState.anchorState;
        // The no-room fallback is checked before the plain fallback, so a state with both flags
        // set reports the no-room label.
        if (anchorState.noRoomFallback) {
            return "anchor_net_noroom_fallback";
        }
        if (anchorState.fallback) {
            return "anchor_net_fallback";
        }
        if (!anchorState.anchor && !builderState.pusherV1) {
            if (builderState.settings.getEnableGuestUseRTCVideo2()) {
                return "guest_rtc_v2";
            }
            return "";
        }
        return "pusher_v1";
    }

    /**
     * Parses paramsJson only once, only on the Gson path, and only while paramsObject is still
     * null. Malformed JSON is rethrown as an unchecked RuntimeException. If paramsJson is null, or
     * the Gson path is off, whatever is cached (possibly null) is returned.
     */
    public final JSONObject getParsedParams() {
        if (this.paramsObject == null && this.state.useGsonPath && this.paramsJson != null) {
            try {
                this.paramsObject = new JSONObject(this.paramsJson);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        return this.paramsObject;
    }

    /**
     * Resolves the id once and caches it in augurOuterRtmpUrl. The SDK setting's session id is
     * preferred. Failing that, a random UUID with its hyphens removed is used, which gives 32 hex
     * characters, for example 36 characters minus 4 hyphens. Later calls return the cached value
     * even if the setting's id changes.
     */
    public final String getSessionId() {
        if (!TextUtils.isEmpty(this.augurOuterRtmpUrl)) {
            return this.augurOuterRtmpUrl;
        }
        if (!TextUtils.isEmpty(this.liveSdkSetting.getSessionId())) {
            this.augurOuterRtmpUrl = this.liveSdkSetting.getSessionId();
        } else {
            this.augurOuterRtmpUrl = UUID.randomUUID().toString().replace("-", "");
        }
        return this.augurOuterRtmpUrl;
    }

    public final int getDefaultBitrate() {
        return this.liveSdkSetting.mPushBase.getDefaultBitrate();
    }

    public final int getVideoCaptureDevice() {
        return getVideoCapture().getVideoCaptureDevice();
    }

    public final int getVideoWidth() {
        return getVideoCapture().getWidth();
    }

    public final int getVideoHeight() {
        return getVideoCapture().getHeight();
    }

    public final int getVideoFps() {
        return getVideoCapture().getFps();
    }

    public final CaptureBase.VideoCaptureParams getVideoCapture() {
        return this.liveSdkSetting.captureBase.videoCapture;
    }

    public final int getVideoMinFps() {
        return getVideoCapture().getMinFps();
    }

    /**
     * Has a side effect: an unset mode of -1 is written back to the push base as 1, so a later
     * setPushWidth sees a value other than -1 and, once configLocked is set, can no longer change
     * it.
     */
    public final int getDefaultMode() {
        PushBase pushBase = this.liveSdkSetting.mPushBase;
        if (pushBase.defaultMode == -1) {
            pushBase.defaultMode = 1;
        }
        return pushBase.defaultMode;
    }

    public final int getPushFps() {
        return this.liveSdkSetting.mPushBase.getFps();
    }

    public final int getMaxBitrate() {
        return this.liveSdkSetting.mPushBase.getMaxBitrate();
    }

    public final int getMinBitrate() {
        return this.liveSdkSetting.mPushBase.getMinBitrate();
    }

    /**
     * Anchor networking counts as active only while the anchor flag is set and no fallback has
     * happened.
     */
    public final boolean isAnchorNetActive() {
        AnchorState anchorState = this.state.anchorState;
        return anchorState.anchor && !anchorState.fallback;
    }

    public final boolean isAnchor() {
        return this.state.anchorState.anchor;
    }

    /**
     * Enabled only when enableFpsAdjust is not the sentinel maximum value and is positive. Any
     * exception is reported and logged; debug builds rethrow it, and release builds return false.
     */
    public final boolean isNetFpsAdaptiveEnable() {
        try {
            RtmpCacheConfig rtmpCacheConfig = this.liveSdkSetting.rtmpCacheConfig;
            if (NumberLimitKt.isNotMaxValue(rtmpCacheConfig.enableFpsAdjust) && rtmpCacheConfig.enableFpsAdjust > 0) {
                return true;
            }
        } catch (Exception e) {
            AppUtils.reportException(e);
            Diagnostics.logger.error("LiveStreamBuilder.isNetFpsAdaptiveEnable", e);
            if (DebugFlags.isEnabled()) {
                throw new AndroidRuntimeException(e);
            }
            AVLog.logKibana(6, "TinyJson", "parse sdkParams json failed isNetFpsAdaptiveEnable", e);
        }
        return false;
    }

    /**
     * Same test as isAnchorNetActive, but pusher v1 also counts.
     */
    public final boolean isAnchorOrPusherV1() {
        BuilderState builderState = this.state;
        AnchorState anchorState = builderState.anchorState;
        if (anchorState.anchor && !anchorState.fallback) {
            return true;
        }
        return builderState.pusherV1;
    }

    public final boolean isVideoCaptureEnabled() {
        return getVideoCapture().isEnabled();
    }

    /**
     * Drops the references this object holds to the context, listeners, extra object, callbacks
     * and launch intent after use. The context is kept only when the notSetContextNull option is
     * on. With the memory-leak option the callback holder and extra callback become null; without
     * it, a fresh empty CallbackHolder replaces the old one so later code still finds a holder.
     */
    public final void releaseCaches() {
        if (!this.liveSdkSetting.ttlhABSettingsConfigs.getOptions().getNotSetContextNull()) {
            this.state.context = null;
        }
        this.state.onResetListener = null;
        this.state.extraObject = null;
        if (this.liveSdkSetting.ttlhABSettingsConfigs.getOptions().getEnableMemoryLeakOpt()) {
            this.state.callbackHolder = null;
            this.state.extraCallback = null;
        } else {
            this.state.callbackHolder = new CallbackHolder();
        }
        this.liveSdkSetting.ttlhABSettingsConfigs.getOptions().getEnableMemoryLeakOpt();
        this.launchIntent = null;
    }

    public final void clearAudioContext() {
        this.state.onResetListener = null;
    }

    public final void resetPushBase() {
        this.liveSdkSetting.mPushBase.setDefaultAudioChannel();
    }

    public final void checkState() {
        // No-op.
    }

    public final void checkStateForRestart() {
        // No-op.
    }

    public final void enableResize() {
        this.state.anchorState.resizeEnabled = true;
    }

    /**
     * Sets the push base timeout to 5000 ms.
     */
    public final void setDefaultFps() {
        this.liveSdkSetting.mPushBase.setTimeoutMs((int) 5000L);
    }

    public final void markSceneChanged() {
        this.state.sceneChanged = true;
    }

    // Applies the capture size of the bitrate config matching the capture level.
    public final void applyCaptureLevel() {
        // Level values are matched against config.level as decimal strings; for example level 3
        // matches a config whose level is "3".
        int level = this.captureTeldaRex;
        if (level > 0 && this.bitrateConfigs != null) {
            String levelName = String.valueOf(level);
            for (BitrateConfig config : this.bitrateConfigs) {
                if (TextUtils.equals(config.level, levelName)) {
                    int width = config.width;
                    int height = config.height;
                    // A match with a non-positive width or height still ends the search, so a
                    // later config with the same level is never used.
                    if (width > 0 && height > 0) {
                        setVideoCaptureSize(width, height);
                    }
                    return;
                }
            }
        }
    }

    // Applies the push size of the bitrate config matching the push level, then stores the aligned size.
    public final void applyPushLevel() {
        // Uses the same first-match lookup as applyCaptureLevel, but writes the push size rather
        // than the capture size.
        int level = this.pushTeldaRex;
        if (level > 0 && this.bitrateConfigs != null) {
            String levelName = String.valueOf(level);
            for (BitrateConfig config : this.bitrateConfigs) {
                if (TextUtils.equals(config.level, levelName)) {
                    int width = config.width;
                    int height = config.height;
                    if (width > 0 && height > 0) {
                        setInputSize(width, height);
                    }
                    break;
                }
            }
        }
        // Runs even when no level matched or the list is null, so the aligned size always reflects
        // the push size as it stands now, using alignment mode 1.
        int alignedWidth = getAlignedPushWidth(1);
        int alignedHeight = getAlignedPushHeight(1);
        BuilderState builderState = this.state;
        builderState.alignedWidth = alignedWidth;
        builderState.alignedHeight = alignedHeight;
    }

    public final void addStartCallback(StartCallback callback) {
        this.state.pendingTasks.add(callback);
    }

    /**
     * Rounds the push height up to a multiple of the aligner's step. This happens only when the
     * height is positive, the aligner accepts the mode, and width/height is at least the minimum
     * aspect ratio. Example with step 16: 540 becomes (540 + 15) / 16 * 16 = 544, and 544 stays
     * 544. A step of 0 or less leaves the height unchanged.
     */
    public final int getAlignedPushHeight(int mode) {
        int width = this.liveSdkSetting.mPushBase.getPushWidth();
        int height = this.liveSdkSetting.mPushBase.getPushHeight();
        ResolutionAligner aligner = ResolutionHelper.INSTANCE.aligner;
        if (height > 0 && aligner.shouldAlign(mode) && width * 1.0F / height >= aligner.getMinAspectRatio()) {
            int step = aligner.alignment;
            if (step > 0) {
                height = (height + step - 1) / step * step;
            }
        }
        return height;
    }

    /**
     * Width alignment is handed entirely to the shared aligner, which receives both dimensions and
     * the mode.
     */
    public final int getAlignedPushWidth(int mode) {
        int width = this.liveSdkSetting.mPushBase.getPushWidth();
        int height = this.liveSdkSetting.mPushBase.getPushHeight();
        return ResolutionHelper.INSTANCE.aligner.alignWidth(width, height, mode);
    }

    /**
     * Uses the same round-up rule as getAlignedPushHeight, applied to the resolution stored by
     * setResolution instead of the push base size.
     */
    public final int getAlignedResolutionHeight(int mode) {
        BuilderState builderState = this.state;
        int width = builderState.resolutionWidth;
        int height = builderState.resolutionHeight;
        ResolutionAligner aligner = ResolutionHelper.INSTANCE.aligner;
        if (height > 0 && aligner.shouldAlign(mode) && width * 1.0F / height >= aligner.getMinAspectRatio()) {
            int step = aligner.alignment;
            if (step > 0) {
                height = (height + step - 1) / step * step;
            }
        }
        return height;
    }

    public final int getAlignedResolutionWidth(int mode) {
        BuilderState builderState = this.state;
        int width = builderState.resolutionWidth;
        int height = builderState.resolutionHeight;
        return ResolutionHelper.INSTANCE.aligner.alignWidth(width, height, mode);
    }

    /**
     * Logs the list only when the capture device is 3; the list is stored in every case, and null
     * is allowed, which turns off the level lookups.
     */
    public final void setAdaptiveBitrateConfigList(List<BitrateConfig> list) {
        if (getVideoCaptureDevice() == 3) {
            String str = list != null ? list.toString() : "null";
            AVLog.iow("LiveStreamBuilder", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setAdaptiveBitrateConfigList:").append(str)));
            AVLog.logKibana(5, "LiveStreamBuildersetBitrateList", str, null);
        }
        this.bitrateConfigs = list;
    }

    /**
     * Writes only while the frame rate is unset (-1) or the config is unlocked. After locking,
     * only the first assignment to an unset value goes through. setPushWidth and setPushBitrate
     * follow the same rule.
     */
    public final void setFrameRate(int i) {
        PushBase pushBase = this.liveSdkSetting.mPushBase;
        if (pushBase.frameRate == -1 || !pushBase.configLocked) {
            pushBase.frameRate = i;
        }
    }

    public final void setPushLevel(int i) {
        this.liveSdkSetting.mPushBase.setAudioSample(i);
    }

    public final void setPushType(int i) {
        // Values outside 0 to 3 are ignored silently and the previous strategy is kept.
        if (i == 0 || i == 1 || i == 2 || i == 3) {
            this.liveSdkSetting.mPushBase.setBitrateStrategy(i);
        }
    }

    public final void setVideoFps(int i) {
        // Applies only while the capture fps setting is still -1, so an explicit capture fps is
        // not overwritten.
        if (getVideoCapture().getFpsSetting() == -1) {
            getVideoCapture().setCameraLogLevel(i);
        }
    }

    public final void setPushEnabled(boolean z) {
        this.state.pushEnabled = z;
    }

    /**
     * The stored context is the application context, not the caller's context. The class loader
     * handed to JNIUtils comes from that stored context.
     */
    public final void setApplicationContext(Context context) {
        this.state.context = context != null ? AppUtils.getApplicationContext(context) : null;
        ContextUtils.initJavaSideApplicationContext(AppUtils.getApplicationContext(context));
        JNIUtils.setClassLoader(this.state.context.getClassLoader());
    }

    public final void setUseCache(boolean z) {
        this.state.useCache = z;
    }

    public final void setSdkBaseUrl(String str) {
        this.state.sdkBaseUrl = str;
    }

    public final void setSdkAltUrl(String str) {
        this.state.sdkAltUrl = str;
    }

    public final void setExtraObject(Object obj) {
        this.state.extraObject = obj;
    }

    public final void setRoiEnabled(boolean z) {
        this.liveSdkSetting.mPushBase.setEnableBFrame(z);
    }

    public final void setEncoderName(String str) {
        this.liveSdkSetting.mPushBase.setIdcName(str);
    }

    /**
     * The log line shows at most the first 32 characters followed by "...", but the full string is
     * stored. The new Throwable records the caller's stack trace in the log.
     */
    public final void setMetadataEncoder(String str) {
        String str2;
        if (str == null || str.length() <= 32) {
            str2 = str;
        } else {
            str2 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str.substring(0, 32)).append("..."));
        }
        AVLog.logToIODeviceInternal(4, "LiveStreamBuilder", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("set metadata_encoder: ").append(str2)), new Throwable());
        this.metadataEncoder = str;
    }

    public final void setLiveRoomId(String str) {
        this.state.liveRoomId = str;
    }

    public final void setVideoLevel(int i) {
        this.state.encodeParams.level = i;
    }

    public final void setVideoRatio(double d) {
        this.state.encodeParams.ratio = d;
    }

    public final void setVideoQuality(int i) {
        this.state.encodeParams.quality = i;
    }

    public final void setRoiAssetDir(String str) {
        // An ROI that is active and locked keeps its asset directory.
        if (this.liveSdkSetting.mPushBase.roi.isActive() && this.roiLocked) {
            return;
        }
        // Holds the ROI container's lock for the whole read-modify-write, so concurrent ROI edits
        // cannot lose each other's fields. Slot (1, false) is created if it is missing.
        synchronized (this.liveSdkSetting.mPushBase.roi) {
            PushBase.Roi roi = this.liveSdkSetting.mPushBase.roi.getRoi(1, false);
            if (roi == null) {
                roi = new PushBase.Roi();
            }
            roi.roiAssetDir = str;
            this.liveSdkSetting.mPushBase.roi.setRoi(1, false, roi);
        }
    }

    public final void setLaunchIntent(Intent intent) {
        this.launchIntent = intent;
    }

    public final void setStreamState(int i) {
        // Only capture devices 1 and 2 map the integer to a state; every other device is forced to
        // DEFAULT.
        if (getVideoCaptureDevice() != 1 && getVideoCaptureDevice() != 2) {
            this.streamState = StreamState.DEFAULT;
            return;
        }
        this.streamState = StreamState.fromInt(i);
    }

    public final void setCaptureConfig(String str) {
        this.liveSdkSetting.mPushBase.setStreamName(str);
    }

    /**
     * The raw string is stored before parsing, so it is kept even if the JSON is malformed; parse
     * errors are swallowed. The flag is set only when both effect_strategy.enable and
     * enable_effect_model_strategy equal 1, and it is never reset to false here.
     */
    public final void setAdaptiveABConfig(String s) {
        this.liveSdkSetting.abConfigs.adaptiveABConfigString = s;
        try {
            JSONObject optJSONObject = new JSONObject(s).optJSONObject("effect_strategy");
            if (optJSONObject != null && optJSONObject.optInt("enable") == 1 && optJSONObject.optInt("enable_effect_model_strategy") == 1) {
                this.effectModelStrategyEnabled = true;
            }
        } catch (Exception unused) {
        }
    }

    public final void setTtlhLiveAbSettings(String s) {
        try {
            // On the Augur path the string goes to the Augur wrapper as settings config. A fresh
            // configs object marked fromAugur then takes the AB settings queried from
            // TTLHOptionCenter and replaces the current one, even when the query returns null.
            if (this.useAugurAdaptive && AugurAdaptiveWrapper.getInstance() != null) {
                TTLHABSettingsConfigs configs = new TTLHABSettingsConfigs();
                configs.fromAugur = true;
                AugurAdaptiveWrapper.getInstance().updateConfig(s, new AugurConfigExtraInfo(AugurConfigSource.SETTINGS_CONFIG));
                ABSettingsConfigs abSettingsConfigs = TTLHOptionCenter.getInstance().queryABSettingsConfig();
                if (abSettingsConfigs != null) {
                    configs.abSettingsConfigs = abSettingsConfigs;
                }
                this.liveSdkSetting.ttlhABSettingsConfigs = configs;
                if (LogConfig.isDebugLogEnabled()) {
                    AVLog.logKibana(5, "LiveStreamBuilderttlhsettingsWithAugur", JsonUtils.toJson(abSettingsConfigs), null);
                    AVLog.logKibana(5, "LiveStreamBuilderttlhsettingsConfig", s, null);
                }
            } else if (this.state.useGsonPath) {
                TTLHABSettingsConfigs configs = ((GsonIncrementalTypeAdapterUtils) getAdapterUtils()).fromJson(s, TTLHABSettingsConfigs.class);
                if (configs != null) {
                    this.liveSdkSetting.ttlhABSettingsConfigs = configs;
                }
            } else {
                // On the remaining path the string is parsed through the cached adapter against
                // the class of the current configs, and nothing happens if no configs exist.
                JsonAdapter adapterUtils = getAdapterUtils();
                TTLHABSettingsConfigs currentConfigs = this.liveSdkSetting.ttlhABSettingsConfigs;
                GsonIncrementalTypeAdapterUtils gsonIncrementalTypeAdapterUtils = (GsonIncrementalTypeAdapterUtils) adapterUtils;
                if (currentConfigs != null) {
                    gsonIncrementalTypeAdapterUtils.fromJson(s, currentConfigs.getClass());
                }
            }
            if (LogConfig.isDebugLogEnabled() && !this.useAugurAdaptive) {
                String settingsJson = JsonUtils.toJson(this.liveSdkSetting.ttlhABSettingsConfigs);
                AVLog.logKibana(5, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LiveStreamBuilderttlhsettings").append(this.useAugurAdaptive)), settingsJson, null);
                AVLog.logKibana(5, "LiveStreamBuilderttlhsettingsConfig", s, null);
            }
        } catch (Exception e) {
            AppUtils.reportException(e);
            AVLog.logKibanaEvent(6, "LiveStreamBuilder", "ttlh_live_ab_settings", false, "setTTLHLiveABSettings failed LiveStreamBuilder:", e);
            if (DebugFlags.isEnabled()) {
                throw new AndroidRuntimeException("LiveStreamBuilder ttlh_live_ab_settings setTTLHLiveABSettings failed", e);
            }
        }
    }

    public final void setPushWidth(int i) {
        PushBase pushBase = this.liveSdkSetting.mPushBase;
        if (pushBase.defaultMode == -1 || !pushBase.configLocked) {
            pushBase.defaultMode = i;
        }
    }

    /**
     * Stores the value as the push base fps. When a stream is attached, the resulting fps is sent
     * as a VideoFrameRate parameter and the stream's code is returned; without a stream it returns
     * 0.
     */
    public final int setPushHeight(int i) {
        this.liveSdkSetting.mPushBase.setFpsValue(i);
        if (this.liveStream != null) {
            int fps = this.liveSdkSetting.mPushBase.getFps();
            return this.liveStream.applySDKParameter(new VideoFrameRate(fps));
        }
        return 0;
    }

    public final void setPushBitrate(int i) {
        PushBase pushBase = this.liveSdkSetting.mPushBase;
        if (pushBase.pushBitrate == -1 || !pushBase.configLocked) {
            pushBase.pushBitrate = i;
        }
    }

    /**
     * Sends the string to the Augur wrapper as room-create config, then builds a brand-new
     * LiveSdkSetting and marks it and its push, interact and capture parts as Augur-sourced. Only
     * if TTLHOptionCenter returns an SDK settings config is that config copied into the new
     * setting. The new setting replaces the old one at the end, so anything set on the previous
     * liveSdkSetting, such as AB configs, is dropped.
     */
    public final void setupSdkParamsWithAugur(String s) {
        long startTime = System.currentTimeMillis();
        AugurAdaptiveWrapper.getInstance().updateConfig(s, new AugurConfigExtraInfo(AugurConfigSource.ROOM_CREATE_CONFIG));
        LiveSdkSetting setting = new LiveSdkSetting();
        setting.useAugurConfig = true;
        setting.mPushBase.useAugurConfig = true;
        setting.mVPassInteractCfg.useAugurConfig = true;
        CaptureBase captureBase = setting.captureBase;
        captureBase.videoCapture.useAugurConfig = true;
        captureBase.audioCapture.useAugurConfig = true;
        SDKSettingsConfig config = TTLHOptionCenter.getInstance().querySDKSettingsConfig();
        if (config != null) {
            setting.sdkSettingsConfig = config;
            SwitchParams switchParams = setting.switchParams;
            if (switchParams != null) {
                SDKSettingsCommonConfig commonConfig = config.mCommonConfig;
                switchParams.imPerfAlarm = commonConfig.getImPerfAlarm();
                switchParams.disableLiveCoreBinLog = commonConfig.getDisableLiveCoreBinLog();
                switchParams.logLevel = commonConfig.getLogLevel();
                switchParams.perfAwareSwitch = commonConfig.getPerfAwareSwitch();
                switchParams.statisticsType = commonConfig.getStatisticsType();
                switchParams.estRateStatisticsType = commonConfig.getEstRateStatisticsType();
            }
            SandboxParams sandboxParams = setting.sandboxParams;
            if (sandboxParams != null) {
                sandboxParams.applyCommonConfig(config.mCommonConfig);
            }
            PushBase pushBase = setting.mPushBase;
            if (pushBase != null) {
                pushBase.pushBaseConfig = config.mPushBaseConfig;
            }
            VPassInteractCfg interactCfg = setting.mVPassInteractCfg;
            if (interactCfg != null) {
                interactCfg.interactConfig = config.mInteractConfig;
            }
            CaptureBase settingCaptureBase = setting.captureBase;
            if (settingCaptureBase != null) {
                CaptureBaseParams captureBaseParams = config.mCaptureBaseConfig;
                settingCaptureBase.videoCapture.captureBaseConfig = captureBaseParams;
                settingCaptureBase.audioCapture.captureBaseConfig = captureBaseParams;
            }
        }
        // The cost is measured from the start of the method and covers the Augur update and the
        // config query.
        if (LogConfig.isDebugLogEnabled()) {
            long cost = System.currentTimeMillis() - startTime;
            String configJson = JsonUtils.toJson(config);
            AVLog.logKibana(5, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LiveStreamBuildersetupsdkParamsConfigWithAugur, cost:").append(cost)), this.paramsJson, null);
            AVLog.logKibana(5, "LiveStreamBuildersetupsdkParamsObjectWithAugur", configJson, null);
        }
        this.liveSdkSetting = setting;
    }

    public final void setInputSize(int i, int i2) {
        this.liveSdkSetting.mPushBase.setPushWidth(i);
        this.liveSdkSetting.mPushBase.setPushHeight(i2);
    }

    /**
     * Applies the same ROI on-value to slots 1 and 2, both with flag z. This is skipped when the
     * ROI is active and locked.
     */
    public final void setRoiForAll(int i, boolean z) {
        if (!this.liveSdkSetting.mPushBase.roi.isActive() || !this.roiLocked) {
            if (!z) {
                setRoiOn(i, 1, false);
                setRoiOn(i, 2, false);
                return;
            }
            setRoiOn(i, 1, true);
            setRoiOn(i, 2, true);
        }
    }

    /**
     * Loads the adaptive configs the same way setTtlhLiveAbSettings does on its non-Augur paths,
     * then attaches the StarShip strategy.
     */
    public final void setTtlhAdaptiveConfigs(IStarShipStrategy iStarShipStrategy, String s) {
        try {
            if (this.state.useGsonPath) {
                TTLHABSettingsAdaptiveConfigs tTLHABSettingsAdaptiveConfigs = ((GsonIncrementalTypeAdapterUtils) getAdapterUtils()).fromJson(s, TTLHABSettingsAdaptiveConfigs.class);
                if (tTLHABSettingsAdaptiveConfigs != null) {
                    this.liveSdkSetting.ttlhAbAdaptiveConfigs = tTLHABSettingsAdaptiveConfigs;
                }
            } else {
                JsonAdapter adapterUtils = getAdapterUtils();
                TTLHABSettingsAdaptiveConfigs tTLHABSettingsAdaptiveConfigs2 = this.liveSdkSetting.ttlhAbAdaptiveConfigs;
                GsonIncrementalTypeAdapterUtils gsonIncrementalTypeAdapterUtils = (GsonIncrementalTypeAdapterUtils) adapterUtils;
                if (tTLHABSettingsAdaptiveConfigs2 != null) {
                    gsonIncrementalTypeAdapterUtils.fromJson(s, tTLHABSettingsAdaptiveConfigs2.getClass());
                }
            }
            // If adaptiveConfig is null, the exception raised here goes through the same
            // report-and-log handler as a parse failure.
            this.liveSdkSetting.ttlhAbAdaptiveConfigs.adaptiveConfig.starShipStrategy = iStarShipStrategy;
        } catch (Exception e) {
            AppUtils.reportException(e);
            AVLog.logKibanaEvent(6, "LiveStreamBuilder", "ttlh_adaptive_config", false, "setTTLHAdaptiveConfigs failed LiveStreamBuilder:", e);
            if (DebugFlags.isEnabled()) {
                throw new AndroidRuntimeException("LiveStreamBuilderttlh_adaptive_config setTTLHAdaptiveConfigs failed", e);
            }
        }
    }

    public final void setVideoCaptureSize(int width, int height) {
        getVideoCapture().setWidth(width);
        getVideoCapture().setHeight(height);
    }

    /**
     * The raw size is stored first, so getAlignedResolution* reflect it even if the stream rejects
     * the change. The stream receives the size adjusted in mode 2. For capture device 3 with TTLH
     * adaptive on, a standard level is inserted with ordered bounds: minLevel 5 and maxLevel 2
     * become 2 and 5. Returns the stream's code, or 0 when no stream is attached.
     */
    public final int setResolution(int width, int height) {
        BuilderState builderState = this.state;
        builderState.resolutionWidth = width;
        builderState.resolutionHeight = height;
        int[] adjusted = ResolutionHelper.INSTANCE.adjustResolution(width, height, 2);
        ILiveStream iLiveStream = this.liveStream;
        if (iLiveStream != null) {
            int adjustedWidth = adjusted[0];
            int adjustedHeight = adjusted[1];
            int result = iLiveStream.applySDKParameter(new ResolutionParam(adjustedWidth, adjustedHeight));
            if (getVideoCaptureDevice() == 3 && isTtlhAdaptiveEnabled()) {
                int min = Math.min(this.minLevel, this.maxLevel);
                int max = Math.max(this.minLevel, this.maxLevel);
                this.liveStream.insertStandardLevel(adjustedWidth, adjustedHeight, min, max);
            }
            return result;
        }
        return 0;
    }

    public final void setKeepAlive(long intervalMs, boolean enabled, boolean inBackground) {
        this.keepAliveEnabled = enabled;
        this.keepAliveIntervalMs = intervalMs;
        this.keepAliveInBackground = inBackground;
    }

    /**
     * Gets or creates ROI slot (i2, z), sets its on-value and stores it back, all while holding
     * the ROI container's lock.
     */
    public final void setRoiOn(int i, int i2, boolean z) {
        synchronized (this.liveSdkSetting.mPushBase.roi) {
            PushBase.Roi roi = this.liveSdkSetting.mPushBase.roi.getRoi(i2, z);
            if (roi == null) {
                roi = new PushBase.Roi();
            }
            roi.roiOn = i;
            this.liveSdkSetting.mPushBase.roi.setRoi(i2, z, roi);
        }
    }

    // Returns the bundle's value for the key and flags a change when it differs from the current one.
    public static int readIntIfChanged(TEBundle bundle, String key, int current, Boolean[] changed) {
        key.equals("fps");
        if (bundle.contains(key)) {
            int value = bundle.getInt(key);
            if (current != value) {
                changed[0] = Boolean.TRUE;
                return value;
            }
        }
        return current;
    }

    /**
     * Applies size, fps and bitrate in that order and returns the first non-zero code, leaving
     * later steps unapplied. A missing push base returns 102.
     */
    public final int applyAllSettings(int width, int height, int fps, int defaultBitrate, int minBitrate, int maxBitrate, boolean enableExtra, JSONObject jSONObject) {
        PushBase pushBase = this.liveSdkSetting.mPushBase;
        if (pushBase == null) {
            return 102;
        }
        if (pushBase.getWidth() != width || pushBase.getHeight() != height) {
            pushBase.setWidth(width);
            pushBase.setHeight(height);
        }
        // setResolution runs even when the size is unchanged, and the requested size is recorded
        // before its result is checked.
        int result = setResolution(width, height);
        BuilderState builderState = this.state;
        builderState.requestedWidth = width;
        builderState.requestedHeight = height;
        if (result != 0) {
            return result;
        }
        // The push size and aligned size are updated only after the stream accepted the
        // resolution.
        setInputSize(width, height);
        applyPushLevel();
        // The fps goes through setPushHeight, which stores it as the push base fps and forwards it
        // to the stream.
        if (pushBase.getFps() != fps) {
            result = setPushHeight(fps);
            if (result != 0) {
                return result;
            }
        }
        // All three bitrates are rewritten when any one differs. Without a stream they are only
        // stored, and the result is 0.
        if (pushBase.getDefaultBitrate() != defaultBitrate || pushBase.getMinBitrate() != minBitrate || pushBase.getMaxBitrate() != maxBitrate) {
            this.liveSdkSetting.mPushBase.setDefaultBitrate(defaultBitrate);
            this.liveSdkSetting.mPushBase.setMinBitrate(minBitrate);
            this.liveSdkSetting.mPushBase.setMaxBitrate(maxBitrate);
            ILiveStream iLiveStream = this.liveStream;
            if (iLiveStream != null) {
                result = iLiveStream.applySDKParameter(new BitrateParam(defaultBitrate, minBitrate, maxBitrate));
            } else {
                result = 0;
            }
            if (result != 0) {
                return result;
            }
        }
        // The extra JSON is converted to a Gson tree and applied only when enableExtra is true and
        // both the stream and the JSON exist. Its result and any exception are ignored, so the
        // returned code comes from the earlier steps.
        if (enableExtra && this.liveStream != null && jSONObject != null) {
            try {
                n json = new Gson().fromJson(AppUtils.toJsonString(jSONObject), n.class);
                this.liveStream.applySDKParameter(new LowLatencyProperty(json, enableExtra));
            } catch (Exception unused) {
            }
        }
        return result;
    }

    /**
     * Always returns null.
     */
    public AdaptiveController getAdaptiveController() {
        return null;
    }
}
