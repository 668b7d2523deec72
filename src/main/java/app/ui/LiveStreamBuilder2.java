/*
 * Turns an SDK params JSON string into live-streaming settings. applySdkParams fills
 * liveSdkSetting and then spreads derived values into PushBase modes and into process-wide
 * statics: GLThreadManager, YuvConverter, GlobalGlConfig, HandlerThreadFactory and
 * MediaCodecConfig. The stateHolder.useGlThreadConfig flag decides whether a parsed JSONObject
 * copy is kept, whether MediaCodecConfig is touched, and whether GL thread options go in bundled
 * or one setter at a time. getStarShipConfig returns whatever relay bindCallback last stored, so
 * it stays unset until bindCallback has run. selectAdmApi chooses the audio device API name and
 * falls back to a default when the configured one fails validation.
 */
package app.ui;

import android.text.TextUtils;
import android.util.AndroidRuntimeException;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.ss.lyrax.augur.AugurAdaptiveWrapper;
import com.ss.lyrax.augur.AugurConfigExtraInfo;
import com.ss.lyrax.augur.AugurConfigSource;
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;
import com.ss.ttlivestreamer.core.opengl.GLThreadManager;
import com.ss.ttlivestreamer.core.opengl.GLTracer;
import com.ss.ttlivestreamer.core.opengl.YuvConverter;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.LiveSdkSetting;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.PushBase;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.RtmpCacheConfig;
import com.ss.ttlivestreamer.livestreamv2.tinyjson.GsonIncrementalTypeAdapterUtils;

import org.json.JSONObject;

public final class LiveStreamBuilder2 extends LiveConfig {
    public static String defaultSdkTag;
    /**
     * Both defaults are the same value, so an invalid primary or fallback API always ends up as
     * opensles.
     */
    public final String defaultAdmApi = "opensles";
    public final String fallbackAdmApi = "opensles";

    @Override
    public final JsonMessageRelay getStarShipConfig() {
        return this.stateHolder.messageRelay;
    }

    /**
     * Reads the primary or fallback name from liveSdkSetting and returns it only if
     * AudioDeviceModule.isValidAdmApiType accepts it.
     */
    public final String selectAdmApi(boolean isPrimary) {
        String admApi = isPrimary ? this.liveSdkSetting.getPrimaryAdmApi() : this.liveSdkSetting.getFallbackAdmApi();
        if (AudioDeviceModule.isValidAdmApiType(admApi)) {
            return admApi;
        }
        return isPrimary ? this.defaultAdmApi : this.fallbackAdmApi;
    }

    public final void bindCallback(EventSource adapter) {
        // A single decorator serves both as the session's message relay and as the sink for
        // monitor logs, so both kinds of event go out through the same relay.
        EventIndexDecorator decorator = new EventIndexDecorator(adapter);
        LiveSessionConfig rtcLiveSessionConfig = this.stateHolder;
        rtcLiveSessionConfig.messageRelay = decorator;
        rtcLiveSessionConfig.monitorLogReporter = new MonitorLogReporter(decorator);
        this.liveSdkSetting.ttlhABSettingsConfigs.getSettings().getEnableMemoryLeakOpt();
    }

    /**
     * A null string does nothing, and an empty string skips both blocks. A parse failure is logged
     * and, outside debug mode, processing still continues to the mixOnClient step below.
     */
    public final void applySdkParams(String json) {
        if (json != null) {
            if (!json.isEmpty()) {
                try {
                    this.paramsJson = json;
                    // The JSONObject copy is kept only outside GL-thread-config mode; the
                    // mixOnClient step later relies on it in that same mode.
                    if (!this.stateHolder.useGlThreadConfig) {
                        this.parsedParams = new JSONObject(json);
                    }
                    System.currentTimeMillis();
                    // In fallback mode with an AugurAdaptiveWrapper instance present,
                    // setupSdkParamsWithAugur applies the params; otherwise the incremental JSON
                    // adapter is given the json and the setting's class.
                    if (this.fallbackFlag && AugurAdaptiveWrapper.getInstance() != null) {
                        setupSdkParamsWithAugur(json);
                    } else {
                        GsonIncrementalTypeAdapterUtils adapterUtils = (GsonIncrementalTypeAdapterUtils) getAdapterUtils();
                        LiveSdkSetting setting = this.liveSdkSetting;
                        if (setting != null) {
                            adapterUtils.fromJson(json, setting.getClass());
                        }
                    }
                    // For native live outside fallback mode, the raw json is also forwarded to
                    // AugurAdaptiveWrapper, tagged as the room-create config source.
                    if (this.liveSdkSetting.getEnableNativeLive() && !this.fallbackFlag && AugurAdaptiveWrapper.getInstance() != null) {
                        AugurAdaptiveWrapper.getInstance().updateConfig(json, new AugurConfigExtraInfo(AugurConfigSource.ROOM_CREATE_CONFIG));
                    }
                    if (AbTestSettings.isEnabled() && !this.fallbackFlag) {
                        String rtcSdkSetting = SdkSettingSerializer.serialize(this.liveSdkSetting);
                        StringBuilder log = StringBuilderUtils.newBuilder();
                        log.append("mSdkSetting:");
                        log.append(rtcSdkSetting);
                        AVLog.iow("LiveStreamBuilder", StringBuilderUtils.buildString(log));
                        AVLog.logKibana(5, "LiveStreamBuildersetupsdkParamsObject", rtcSdkSetting, null);
                    }
                    AVLog.logKibana(5, "LiveStreamBuildersetupsdkParamsConfig", json, null);
                    PushBase pushBase = this.liveSdkSetting.mPushBase;
                    if (!this.stateHolder.useGlThreadConfig) {
                        MediaCodecConfig.mediaCodecOmx = pushBase.getMediaCodecOMX();
                    }
                    // The resolution is applied only when neither side equals the max-value marker
                    // that NumberLimitKt checks, and its orientation follows the source. For
                    // example, PushBase 720x1280 with a 1920x1080 source gives setResolution(1280,
                    // 720), while a 1080x1920 source gives (720, 1280).
                    if (NumberLimitKt.isNotMaxValue(pushBase.getWidth()) && NumberLimitKt.isNotMaxValue(pushBase.getHeight())) {
                        LiveSessionConfig sessionConfig = this.stateHolder;
                        if (sessionConfig.sourceWidth > sessionConfig.sourceHeight) {
                            setResolution(Math.max(pushBase.getWidth(), pushBase.getHeight()), Math.min(pushBase.getWidth(), pushBase.getHeight()));
                        } else {
                            setResolution(Math.min(pushBase.getWidth(), pushBase.getHeight()), Math.max(pushBase.getWidth(), pushBase.getHeight()));
                        }
                    }
                    int yuvColorRange = pushBase.getYuvColorRange();
                    // Only ranges 0 and 1 reach the converter; any other value leaves its current
                    // range unchanged.
                    if (yuvColorRange == 0 || yuvColorRange == 1) {
                        YuvConverter.setConvertColorRange(yuvColorRange);
                    }
                    if (!TextUtils.isEmpty(pushBase.getVCodec())) {
                        int mode;
                        // bytevc1 maps to mode 2 and every other non-empty codec name maps to 1.
                        // The lock rule below keeps an already-set mode only when configLocked is
                        // true.
                        if (TextUtils.equals(pushBase.getVCodec(), "bytevc1")) {
                            mode = 2;
                        } else {
                            mode = 1;
                        }
                        if (pushBase.defaultMode == -1 || !pushBase.configLocked) {
                            pushBase.defaultMode = mode;
                        }
                    }
                    if (!TextUtils.equals(pushBase.getHwBitrateMode(), "CQ") && !TextUtils.equals(pushBase.getHwBitrateMode(), "VBR")) {
                        TextUtils.equals(pushBase.getHwBitrateMode(), "CBR");
                    }
                    // Profiles map as baseline 1, main 2 and high 3, each written only when unset
                    // (-1) or unlocked; any other profile string leaves profileMode alone.
                    if (TextUtils.equals(pushBase.getVideoProfile(), "baseline")) {
                        if (pushBase.profileMode == -1 || !pushBase.configLocked) {
                            pushBase.profileMode = 1;
                        }
                    } else if (TextUtils.equals(pushBase.getVideoProfile(), "high")) {
                        if (pushBase.profileMode == -1 || !pushBase.configLocked) {
                            pushBase.profileMode = 3;
                        }
                    } else if (TextUtils.equals(pushBase.getVideoProfile(), "main") && (pushBase.profileMode == -1 || !pushBase.configLocked)) {
                        pushBase.profileMode = 2;
                    }
                    if (!ListStringUtil.containsValue(pushBase.getACodec(), "MediaCodec") && !ListStringUtil.containsValue(pushBase.getACodec(), "ffmpeg")) {
                        ListStringUtil.containsValue(pushBase.getACodec(), "fdk-aac");
                    }
                    if (!TextUtils.isEmpty(pushBase.getAudioProfileStr())) {
                        // AAC-HEv2 is tested first, so it wins when the value would also match
                        // AAC-HE; a non-empty string that matches neither gives mode 1.
                        if (ListStringUtil.containsValue(pushBase.getAudioProfileStr(), "AAC-HEv2")) {
                            if (pushBase.audioProfileMode == -1 || !pushBase.configLocked) {
                                pushBase.audioProfileMode = 3;
                            }
                        } else if (ListStringUtil.containsValue(pushBase.getAudioProfileStr(), "AAC-HE")) {
                            if (pushBase.audioProfileMode == -1 || !pushBase.configLocked) {
                                pushBase.audioProfileMode = 2;
                            }
                        } else if (pushBase.audioProfileMode == -1 || !pushBase.configLocked) {
                            pushBase.audioProfileMode = 1;
                        }
                    }
                    // Values below 180 are taken as seconds and converted to milliseconds.
                    if (this.liveSdkSetting.mPushBase.getKeyFrameIntervalSec() > 0 && this.liveSdkSetting.mPushBase.getKeyFrameIntervalSec() < 180) {
                        // For example, 2 becomes 2000 ms, while 0, negative values and values of
                        // 180 or more leave the millisecond setting as it was.
                        this.liveSdkSetting.mPushBase.setKeyFrameIntervalMs(this.liveSdkSetting.mPushBase.getKeyFrameIntervalSec() * 1000);
                    }
                    // The same four values go to GLThreadManager either way: bundled into one
                    // GlThreadConfig for initConfig, or through three separate setters.
                    if (this.stateHolder.useGlThreadConfig) {
                        GlThreadConfig glThreadConfig = new GlThreadConfig();
                        glThreadConfig.enableForceGlFinish = pushBase.getForceGlFinish();
                        glThreadConfig.enableGlFence = pushBase.getEnableGlFenceAfterEffect();
                        glThreadConfig.fenceUsingClientWait = pushBase.getFenceUsingClientWait();
                        glThreadConfig.enableGlobalContextMutex = this.liveSdkSetting.getEnableGlobalGlSharedContextMutex();
                        GLThreadManager.initConfig(glThreadConfig);
                    } else {
                        GLThreadManager.enableForceGLFinish(pushBase.getForceGlFinish());
                        GLThreadManager.enableForceGLFence(pushBase.getEnableGlFenceAfterEffect(), pushBase.getFenceUsingClientWait());
                        GLThreadManager.enableGlobalGlContextMutex(this.liveSdkSetting.getEnableGlobalGlSharedContextMutex());
                    }
                    // This writes a process-wide static, so every builder that runs applySdkParams
                    // overwrites the value left by the previous one.
                    GlobalGlConfig.glVersionFlag = pushBase.getYuvConverterUseBufferCnt();
                    // The GL version is pushed only when it is not the max-value marker; otherwise
                    // GLThreadManager keeps its current version.
                    if (NumberLimitKt.isNotMaxValue(this.liveSdkSetting.mPushBase.getLiveGlVersion())) {
                        GLThreadManager.setGLVersion(this.liveSdkSetting.mPushBase.getLiveGlVersion());
                    }
                    boolean enableThreadPoolMode = pushBase.getTPEnableThreadPoolMode();
                    boolean usingNativeThread = pushBase.getTPUsingNativeThread();
                    long TPThreadAliveTimeMs = pushBase.getTPThreadAliveTimeMs();
                    JSONObject threadPoolParams = pushBase.getThreadPoolParams();
                    boolean tpFlag = pushBase.getTpFlag();
                    // These thread pool options are static fields on HandlerThreadFactory, so they
                    // apply process-wide rather than per builder.
                    HandlerThreadFactory.enableThreadPool = enableThreadPoolMode;
                    HandlerThreadFactory.usingNativeThread = usingNativeThread;
                    HandlerThreadFactory.threadAliveTimeMs = TPThreadAliveTimeMs;
                    HandlerThreadFactory.threadPoolParams = threadPoolParams;
                    HandlerThreadFactory.tpFlag = tpFlag;
                    RtmpCacheConfig rtmpCacheConfig = this.liveSdkSetting.rtmpCacheConfig;
                    // Integer.MAX_VALUE means no cache size was configured, so the encode level is
                    // used instead.
                    if (rtmpCacheConfig.cacheSize == Integer.MAX_VALUE) {
                        rtmpCacheConfig.cacheSize = getEncodeLevel();
                    }
                    if (isNoRoomAnchor()) {
                        this.liveSdkSetting.mVPassInteractCfg.applyNoRoomDefaults();
                    }
                    if (this.stateHolder.traceEnabled) {
                        TraceMethodRegistry.assertNotRegistered("setupSdkParams");
                    }
                } catch (Exception e) {
                    // The exception is logged locally and the failing json goes to the remote log
                    // at level 6. Only in debug mode does the method sleep one second and then
                    // abort with AndroidRuntimeException.
                    LogUtils.logException(e);
                    Diagnostics.logger.error("LiveStreamBuilder.setupSdkParams", e);
                    StringBuilder sb = StringBuilderUtils.newBuilder();
                    sb.append("parse sdkParams json failed LiveStreamBuilder:");
                    sb.append(json);
                    AVLog.logKibana(6, "TinyJson", StringBuilderUtils.buildString(sb), e);
                    if (DebugFlags.isEnabled()) {
                        try {
                            Thread.sleep(1000L);
                        } catch (InterruptedException e2) {
                        }
                        throw new AndroidRuntimeException(e);
                    }
                }
            }
            if (!json.isEmpty()) {
                // mixOnClient is filled from PushBase.mixOnClient in the parsed copy only when no
                // value is set yet and the JSONObject copy exists in this mode. If the lookup
                // throws, the failure is logged and the value stays unset.
                if (this.liveSdkSetting.mVPassInteractCfg.getMixOnClientConfig() == null && !this.stateHolder.useGlThreadConfig) {
                    try {
                        JSONObject parsedParamsObject = getParsedParams();
                        this.liveSdkSetting.mVPassInteractCfg.setMixOnClientConfig(parsedParamsObject != null
                                ? JSONObjectProtectorUtils.getJSONObject(JSONObjectProtectorUtils.getJSONObject(this.parsedParams, "PushBase"), "mixOnClient")
                                : null);
                    } catch (Exception e3) {
                        AVLog.ioe("LiveCore", "Don't have a mixOnClient params");
                    }
                }
                // The GL tracer switch is applied for every non-empty json, even one whose parsing
                // failed, and then reflects whatever liveSdkSetting holds.
                GLTracer.setEnableGlTracer(this.liveSdkSetting.getEnableGLTracer());
            }
        }
    }
}
