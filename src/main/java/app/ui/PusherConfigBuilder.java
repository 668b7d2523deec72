/*
 * Collects push settings through public fields and setters. buildConfig writes fallback values
 * back into the builder's own fields and passes the builder to the PusherConfig constructor.
 * Defaults are written in place, so a second buildConfig call with no changes in between alters
 * nothing. Default height and width depend on a label value read at build time. For most numeric
 * fields 0 means unset, and -1 means unset where the initial value is -1. Null, and for some
 * fields an empty string, means unset.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting;
import com.bytedance.android.livesdk.model.ByteAudioConfig;

/**
 * 直播推流器配置构建器。
 * <p>
 * 通过各 setter 设置参数，{@link #buildConfig()} 为未设置的参数补上默认值并生成 {@link PusherConfig}。
 */
public final class PusherConfigBuilder {
    public String roomTag;
    public int retryCount;
    public String streamName;
    public int minBitrate;
    public int defaultBitrate;
    public int maxBitrate;
    public int fps;
    public int gopSize;
    /**
     * setMonoChannel sets this to 1; it is independent of channelCount, and buildConfig leaves it
     * untouched.
     */
    public int channelMode;
    public int videoHeight;
    public int videoWidth;
    public boolean enableBeauty;
    public String encodeProfile;
    public String audioCodec;
    public int qualityLevel;
    public int keyFrameRate;
    public long timeoutMs;
    public int sampleRate;
    public int channelCount;
    public Intent launchIntent;
    public ByteAudioConfig byteAudioConfig;
    public PreviewCallback previewCallback;
    /**
     * Kept apart from channelCount; buildConfig does not change it.
     */
    public int audioChannels;
    public String sdkName;
    public float zoomFactor;
    public boolean enableSuperResolution;
    public int frameRate;
    public boolean enableEcho;
    public boolean enableBackground;
    public String backgroundUrl;
    public String pushUrl;
    public int encodeLevel;
    public boolean enableFaceDetect;
    public String posterUrl;
    public VideoListener videoListener;
    public PushSettings2 pushSettings;
    public String streamUrl;
    public Object userData;
    public boolean enableEchoCancel;
    public int rendererWidth;
    public int rendererHeight;
    public String cameraId;
    public boolean autoFocus;
    public boolean enableNoiseSuppression;
    public boolean enableMirror;
    public boolean enableStats;
    public boolean lowLatency;
    public boolean useHardwareEncoder;
    public boolean enableHdr;
    public boolean enableMute;
    public int captureWidth;
    public int captureHeight;
    public int surfaceWidth;
    public int surfaceHeight;
    public EncoderConfig encoderConfig;
    public boolean enableBackgroundPush;
    public boolean enableDenoise;
    public ExtraConfig extraConfig;
    /**
     * -1 marks unset, and buildConfig turns it into 4.
     */
    public int audioBitrate = -1;
    /**
     * -1 marks unset; buildConfig turns it into 1, while setDefaultRetryLimit sets 5.
     */
    public int retryLimit = -1;
    public boolean autoReconnect = true;
    public String bizTag = "";
    public String sessionTag = "";
    public int threadCount = 2;
    public boolean enableAudio = true;
    public int bufferSize = -1;
    public String watermarkUrl = "";
    public boolean enableCamera = true;
    public Orientation6 orientation = Orientation6.VERTICAL;
    public String reportTag = "";
    public String reportExtra = "";
    public final Context context;

    public PusherConfigBuilder(Context context) {
        this.context = context;
    }

    public final PusherConfig buildConfig() {
        // opt_up_sample 为 1 时使用更高的默认分辨率
        int intValue = LiveAbLabelSetting.INSTANCE.getIntValue("opt_up_sample");
        boolean upSample = intValue == 1;

        // 1. 码率参数
        int minData = this.minBitrate;
        // 0 means unset and becomes 500; any other value, negatives included, is kept.
        this.minBitrate = minData == 0 ? 500 : minData;

        int defaultData = this.defaultBitrate;
        this.defaultBitrate = defaultData == 0 ? 200 : defaultData;

        int maxData = this.maxBitrate;
        // 0 becomes 800; the three bitrate defaults are applied independently of one another.
        this.maxBitrate = maxData == 0 ? 800 : maxData;

        // 2. 分辨率与帧率
        int vHeight = this.videoHeight;
        // Example: an unset height and width give 480 by 864 when the label is 1, otherwise 360 by
        // 640.
        if (vHeight == 0) {
            vHeight = upSample ? 480 : 360;
        }
        this.videoHeight = vHeight;

        int vWidth = this.videoWidth;
        if (vWidth == 0) {
            vWidth = upSample ? 864 : 640;
        }
        this.videoWidth = vWidth;

        int fpsValue = this.fps;
        this.fps = fpsValue == 0 ? 15 : fpsValue;

        // 3. 其他参数
        int gop = this.keyFrameRate;
        // keyFrameRate, not gopSize, gets the default of 9; gopSize is not touched here.
        this.keyFrameRate = gop == 0 ? 9 : gop;

        long timeoutData = this.timeoutMs;
        // The unset timeout becomes 60000 milliseconds.
        this.timeoutMs = timeoutData == 0 ? 60000 : timeoutData;

        int sampleRate = this.sampleRate;
        this.sampleRate = sampleRate == 0 ? 44100 : sampleRate;

        // 声道数只允许 1 或 2
        int channels = this.channelCount;
        // Example: 0, 1, 6 or -2 all become 1; only exactly 2 is kept.
        this.channelCount = (channels != 2 ? 1 : 2);

        String roomTagData = this.roomTag;
        // Null and empty both end up as an empty string.
        this.roomTag = TextUtils.isEmpty(roomTagData) ? "" : roomTagData;

        // 4. 质量等级（最大 3）
        int qualityLevel = this.qualityLevel;
        // Example: 0 gives 1, 5 gives 3 and 2 stays 2.
        this.qualityLevel = (qualityLevel == 0 ? 1 : Math.min(qualityLevel, 3));

        // 5. 其他默认值
        int audioBitrateData = this.audioBitrate;
        this.audioBitrate = audioBitrateData == -1 ? 4 : audioBitrateData;

        int retryLimitData = this.retryLimit;
        this.retryLimit = retryLimitData == -1 ? 1 : retryLimitData;

        String sdkNameData = this.sdkName;
        // Only an exact empty string is replaced; a null name is left as it is.
        this.sdkName = "".equals(sdkNameData) ? "live-stream-sdk" : sdkNameData;

        int frameRateData = this.frameRate;
        this.frameRate = frameRateData == 0 ? 1 : frameRateData;

        // 6. 缩放参数
        float mData = this.zoomFactor;
        // The float is compared with exactly 0.0; any other value, negative included, is kept.
        this.zoomFactor = mData == 0.0f ? 2.0f : mData;

        String pushData = this.pushUrl;
        // Only null is replaced here; an empty URL stays empty.
        this.pushUrl = pushData == null ? "" : pushData;

        String sceneData = this.posterUrl;
        this.posterUrl = sceneData == null ? "" : sceneData;

        String modeData = this.backgroundUrl;
        this.backgroundUrl = modeData == null ? "" : modeData;

        // PusherConfig receives the builder itself, so it reads the values normalized above.
        return new PusherConfig(this);
    }

    public final void disableAutoFocus() {
        this.autoFocus = false;
    }

    public final void setQualityLevel(int level) {
        // buildConfig cuts values above 3 to 3 and turns 0 into 1.
        this.qualityLevel = level;
    }

    public final void setSdkName(String name) {
        // buildConfig replaces an empty name with its default name.
        this.sdkName = name;
    }

    public final void setPosterUrl(String url) {
        this.posterUrl = url;
    }

    public final void setUserData(Object data) {
        this.userData = data;
    }

    public final void setEnableFaceDetect(boolean enable) {
        this.enableFaceDetect = enable;
    }

    public final void setEncodeProfile(String profile) {
        this.encodeProfile = profile;
    }

    public final void setAudioCodec(String codec) {
        this.audioCodec = codec;
    }

    public final void setZoomFactor(float zoom) {
        this.zoomFactor = zoom;
    }

    /**
     * The field has type PreviewCallback, so the BeautyProcessor passed here is stored as that
     * callback.
     */
    public final void setPreviewCallback(BeautyProcessor callback) {
        this.previewCallback = callback;
    }

    public final void setEnableMirror(boolean enableMirror) {
        this.enableMirror = enableMirror;
    }

    public final void setEnableNoiseSuppression(boolean enable) {
        this.enableNoiseSuppression = enable;
    }

    /**
     * Stored in the VideoListener field.
     */
    public final void setVideoListener(VideoEncoderFactory2 listener) {
        this.videoListener = listener;
    }

    /**
     * 0 is treated as unset and becomes 60000 in buildConfig.
     */
    public final void setTimeoutMs(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public final void enableAutoReconnect() {
        this.autoReconnect = true;
    }

    public final void resetRetryCount() {
        // Clears the retry counter only; retryLimit stays as it is.
        this.retryCount = 0;
    }

    public final void setDefaultRetryLimit() {
        // Replaces the -1 marker, so buildConfig keeps 5 instead of falling back to 1.
        this.retryLimit = 5;
    }

    public final void setEncodeLevel(int level) {
        this.encodeLevel = level;
    }

    public final void setRendererSize(int width, int height) {
        this.rendererWidth = width;
        this.rendererHeight = height;
    }

    public final void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public final void setStreamUrl(String url) {
        this.streamUrl = url;
    }

    public final void setAudioChannels(int channels) {
        this.audioChannels = channels;
    }

    public final void setFps(int fps) {
        this.fps = fps;
    }

    public final void setMaxBitrate(int bitrate) {
        // 0 leaves the maximum unset, and buildConfig supplies 800.
        this.maxBitrate = bitrate;
    }

    public final void setMinBitrate(int bitrate) {
        // 0 leaves the minimum unset, and buildConfig supplies 500.
        this.minBitrate = bitrate;
    }

    public final void setDefaultBitrate(int bitrate) {
        this.defaultBitrate = bitrate;
    }

    public final void setVideoWidth(int width) {
        // 0 leaves the width to buildConfig's label-dependent default.
        this.videoWidth = width;
    }

    public final void setVideoHeight(int height) {
        this.videoHeight = height;
    }

    public final void setSessionTag(String tag) {
        this.sessionTag = tag;
    }

    public final void setBizTag(String tag) {
        this.bizTag = tag;
    }

    public final void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public final void setLowLatency(boolean lowLatency) {
        this.lowLatency = lowLatency;
    }

    public final void setEnableEcho(boolean enable) {
        this.enableEcho = enable;
    }

    public final void setEnableEchoCancel(boolean enable) {
        this.enableEchoCancel = enable;
    }

    public final void enableHardwareEncoder() {
        this.useHardwareEncoder = true;
    }

    public final void enableHdr(boolean enable) {
        this.enableHdr = enable;
    }

    public final void setEnableBackgroundPush(boolean enable) {
        this.enableBackgroundPush = enable;
    }

    /**
     * Writes channelMode only; channelCount, which buildConfig normalizes, is unaffected.
     */
    public final void setMonoChannel() {
        this.channelMode = 1;
    }

    public final void setChannelCount(int channels) {
        // buildConfig turns anything other than 2 into 1.
        this.channelCount = channels;
    }

    public final void setEnableBeauty(boolean enable) {
        this.enableBeauty = enable;
    }

    public final void setEnableSuperResolution(boolean enable) {
        this.enableSuperResolution = enable;
    }

    public final void setWatermarkUrl(String url) {
        this.watermarkUrl = url;
    }

    public final void setPushSettings(PushSettingsImpl settings) {
        // Stored through the PushSettings2 field type.
        this.pushSettings = settings;
    }

    public final void setPushUrl(String url) {
        this.pushUrl = url;
    }

    public final void setAudioBitrate(int bitrate) {
        this.audioBitrate = bitrate;
    }

    public final void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public final void setBackground(String url, boolean enable) {
        // The URL is stored even when enable is false; buildConfig only turns null into an empty
        // string.
        this.enableBackground = enable;
        this.backgroundUrl = url;
    }
}
