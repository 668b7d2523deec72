/*
 * Gathers a live session's settings, callbacks, threads and state in public fields, with defaults
 * set by initializers and the constructor. Its one method builds the push URL string from the SDK
 * setting's push JSON, caching it when the SDK's memory-optimisation switch is on.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.ss.ttlivestreamer.livestreamv2.sdkparams.LiveSdkSetting;

import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 直播流配置
 * 保持为POJO，仅存储配置和状态
 */
public final class LiveSessionConfig {
  public EventIndexDecorator eventDecorator;

  /** SDK初始化设置 */
  public LiveSdkSetting sdkSetting;

  /** 调用者上下文 */
  public Context context;

  public String roomId;

  public RenderView renderView;

  public String streamName;

  public String appId;

  /** 设置标志 */
  public volatile boolean started;
  public boolean enableVideo;
  public boolean enableBeauty;
  public boolean enableAudio;
  public boolean enableRetry;
  public boolean enableLowLatency;
  public boolean enableStatsReport;
  public boolean enableAutoFocus;
  public boolean enableGuestStream;
  public boolean enableDynamicRes;
  public boolean enableCameraSwitch;
  public boolean enableFlash;
  public boolean enableMirror;
  public boolean enableStabilize;
  public boolean enableDenoise;
  public boolean enableAgc;
  public boolean enableNoiseSuppression;
  public boolean enableEchoCancel;
  public boolean enableRecording;
  public boolean enableEffects;
  public boolean enableFaceModel;
  public boolean enableSegment;
  public boolean enableMatting;
  public boolean enableHardwareEncode;
  public boolean enableSei;
  public boolean enableFrameDrop;

  /** 分辨率设置 */
  public int captureWidth;
  public int captureHeight;
  /**
   * Output size defaults to 720 by 1280, while capture and preview sizes start at zero.
   */
  public int videoWidth = 720;
  public int videoHeight = 1280;
  public int previewWidth;
  public int previewHeight;

  /** 码率设置 */
  public int keyFrameIntervalSec;
  public int bitrateKbps;
  public int startBitrate;

  /** 帧率设置 */
  public int targetFps;
  public int minFps;
  public int maxFps;

  /** 扩展参数 */
  public String extraParams = "";
  public Object extraConfig;
  public Object sessionExtra;
  public Map<String, Integer> levelMap;

  /** 回调 */
  public JsonCallback3 jsonCallback;
  public AdaptiveListener adaptiveListener;

  /** 缓存URL */
  public String cachedPushUrl;
  public UUID sessionUuid;
  public Handler handler;
  public CameraHandle cameraHandle;

  /** 各组件配置容器 */
  public final ComponentConfigHolder holder = new ComponentConfigHolder();
  /**
   * These final fields are created with the object, so they are never null; isDestroyed is an
   * AtomicBoolean starting false.
   */
  public final LinkedList<Runnable> pendingTasks = new LinkedList<>();
  public final LiveStreamOptions streamOptions = new LiveStreamOptions();
  public final AtomicBoolean isDestroyed = new AtomicBoolean(false);

  /** 当前直播模式 */
  public LiveMode2 liveMode;

  /**
   * Effects, audio processing, encoding, frame drop, focus and stats switches default on, while
   * SEI, video, audio and beauty stay off; the mode starts as normal live.
   */
  public LiveSessionConfig() {
    // 默认配置
    this.enableSegment = true;
    this.enableMatting = true;
    this.enableDenoise = true;
    this.enableAgc = true;
    this.enableHardwareEncode = true;
    this.enableSei = false;
    this.enableFrameDrop = true;
    this.enableStabilize = true;
    this.enableNoiseSuppression = true;
    this.enableEchoCancel = true;
    this.enableAutoFocus = true;
    this.enableStatsReport = true;
    this.liveMode = LiveMode2.NORMAL_LIVE;
  }


  /**
   * Returns null when no SDK setting is bound. Otherwise, whenever a flag key is present, it first
   * sets that key to true in the push JSON and commits, ignoring any exception.
   */
  public String getPushUrl() {
    final LiveSdkSetting sdk = this.sdkSetting;
    if (sdk == null) return null;

    final boolean optimizedCache = sdk.ttlhABSettingsConfigs.getMemoryOptConfig().enableMemoryOpt;
    // With memory optimisation off, the JSON is read and serialized on every call and nothing is
    // cached.
    if (!optimizedCache) {
      // 不缓存
      if (!TextUtils.isEmpty(sdk.mPushBase.getFlagKey())) {
        try {
          final JSONObject pushUrlJson = sdk.mPushBase.getPushJson();
          if (pushUrlJson != null) {
            pushUrlJson.put(sdk.mPushBase.getFlagKey(), true);
          }
          sdk.mPushBase.commitPushJson();
        } catch (Exception ignored) {
        }
      }
      return ViewUtils5.toJsonString(sdk.mPushBase.getPushJson());
    }

    // 缓存优先
    if (cachedPushUrl != null) {
      return cachedPushUrl;
    }
    if (!TextUtils.isEmpty(sdk.mPushBase.getFlagKey())) {
      try {
        final JSONObject pushUrlJson = sdk.mPushBase.getPushJson();
        if (pushUrlJson != null) {
          pushUrlJson.put(sdk.mPushBase.getFlagKey(), true);
        }
        sdk.mPushBase.commitPushJson();
      } catch (Exception ignored) {
      }
    }
    final JSONObject o = sdk.mPushBase.getPushJson();
    String s;
    // A missing JSON or failed serialization caches an empty string, keeping the cache non-null so
    // later calls return early.
    if (o == null || (s = ViewUtils5.toJsonString(o)) == null) {
      s = "";
    }
    cachedPushUrl = s;
    // The push JSON is released after caching, since later calls with optimisation on read only
    // the cached string.
    sdk.mPushBase.releasePushJson();
    return cachedPushUrl;
  }
}
