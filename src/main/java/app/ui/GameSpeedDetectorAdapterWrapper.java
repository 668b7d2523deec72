/*
 * Static facade that forwards speed test and quality calls to one lazily created
 * GameQualityCenterAdapter. Every entry point first calls getAdapter. That returns the adapter
 * already held in currentAdapter or, when the strategy center setting is enabled, creates and
 * caches one. When no adapter results, void methods do nothing, getters return null and
 * isSpeedTestRunning returns false, so callers must handle these defaults. The adapter is stored
 * as GameSpeedDetectorAdapter and cast back on each call.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.broadcast.model.PushStreamInfo;
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHVideoQualityStrategyManagerGameSettings;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class GameSpeedDetectorAdapterWrapper implements GameSpeedDetectorAdapter {
  /**
   * Shared by all callers; once set, it is reused and the enable setting is no longer consulted.
   * Assigning an object of any other type makes the casts in every forwarding method throw
   * ClassCastException.
   */
  public static GameQualityCenterAdapter currentAdapter;
  public static final GameSpeedDetectorAdapterWrapper INSTANCE = new GameSpeedDetectorAdapterWrapper();

  public static final void bindDataChannel(LifecycleOwner owner, DataChannel dataChannel) {
    GameSpeedDetectorAdapter adapter = getAdapter();
    if (adapter != null) {
      ((GameQualityCenterAdapter)adapter).initSpeedConfiguration(owner, dataChannel);
    }

  }

  public static final void unbindDataChannel(LifecycleOwner owner, DataChannel dataChannel) {
    GameSpeedDetectorAdapter adapter = getAdapter();
    if (adapter != null) {
      ((GameQualityCenterAdapter)adapter).initStreamQualityCenter(owner, dataChannel);
    }

  }

  public static final void startSpeedTest(int selectedLevel, String originalUrl, SceneType sceneType) {
    GameSpeedDetectorAdapter adapter = getAdapter();
    if (adapter != null) {
      ((GameQualityCenterAdapter)adapter).stopSpeedDetector(selectedLevel, originalUrl, sceneType);
    }
  }

  public static final GearInfo getSpeedTestResult() {
    GameSpeedDetectorAdapter adapter = getAdapter();
    if (adapter != null) {
      return ((GameQualityCenterAdapter)adapter).getSpeedDetectInfo();
    }

    return null;
  }

  public static final boolean isSpeedTestRunning() {
    GameSpeedDetectorAdapter adapter = getAdapter();
    if (adapter != null) {
      return ((GameQualityCenterAdapter)adapter).isSpeedTestRunning();
    }

    return false;
  }

  public static final PushStreamInfo.Quality getLastQuality() {
    GameSpeedDetectorAdapter adapter = getAdapter();
    if (adapter != null) {
      return ((GameQualityCenterAdapter)adapter).getCurrentQualityResult();
    }

    return null;
  }

  public static final PushStreamInfo.Quality getCurrentQuality() {
    GameSpeedDetectorAdapter adapter = getAdapter();
    if (adapter != null) {
      return ((GameQualityCenterAdapter)adapter).getQuality();
    }

    return null;
  }

  public static final void setQuality(PushStreamInfo.Quality quality) {
    GameSpeedDetectorAdapter adapter = getAdapter();
    if (adapter != null) {
      ((GameQualityCenterAdapter)adapter).selectQuality(quality);
    }

  }

  public static final void updateSessionId(String sessionId) {
    GameSpeedDetectorAdapter adapter = getAdapter();
    if (adapter != null) {
      ((GameQualityCenterAdapter)adapter).updateSessionId(sessionId);
    }

  }

  public static final void updateProbeState(String reason, boolean isPathChange) {
    GameSpeedDetectorAdapter adapter = getAdapter();
    if (adapter != null) {
      ((GameQualityCenterAdapter)adapter).reportRealDefinition(reason, isPathChange);
    }

  }

  /**
   * The adapter instance is only checked for presence; the session id itself comes from a static
   * method on GameQualityCenterAdapter.
   */
  public static final String getMonitorSessionId() {
    if (getAdapter() != null) {
      return GameQualityCenterAdapter.getMonitorSessionId();
    }

    return null;
  }

  public static final String getQualityCenterState() {
    if (getAdapter() != null) {
      return GameQualityCenterAdapter.getQualityCenterState();
    }

    return null;
  }

  /**
   * The callback is passed straight through; with no adapter, this method returns without touching
   * it.
   */
  public static final void handleStreamEvent(PageType pageType, SceneType sceneType, DetectCallback callback) {
    GameSpeedDetectorAdapter adapter = getAdapter();
    if (adapter != null) {
      ((GameQualityCenterAdapter)adapter).startStreamQualityDecision(pageType, sceneType, callback);
    }

  }

  /**
   * With no adapter and the setting on, the first call creates one. With the setting off the field
   * stays null and the setting is checked again on the next call. The info log fires on every call
   * that finds an existing adapter.
   */
  public static GameSpeedDetectorAdapter getAdapter() {
    if (currentAdapter != null) {
      GameSpeedDetectorAdapter adapter = currentAdapter;
      Logger.info("GameSpeedDetectorAdapterWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("use currentAdapter ").append(adapter)));
    } else if (TTLHVideoQualityStrategyManagerGameSettings.INSTANCE.enabledStrategyCenter()) {
      Logger.info("GameStreamQualityCenterAdapterImpl", "use GameStreamQualityCenterAdapterImpl");
      currentAdapter = new GameQualityCenterAdapter();
    }

    return currentAdapter;
  }
}
