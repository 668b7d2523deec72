/*
 * Runs the body of a preload action. It stamps the owner's start time, reads the force-fetch flag,
 * cache duration and API path from the owner's strategy config, and takes event params from its
 * scene. It then calls fetch on PcsDataCenter with result and error handlers bound to the owner.
 * After the fetch call returns, it invokes the owner's super execute, so the parent behaviour
 * follows the request.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.infra.preloadengine.config.PreloadActionConfig;
import com.bytedance.android.livesdk.comp.api.pcs.infra.preloadengine.config.PreloadStrategyConfig;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreloadInvokeAction extends LambdaBase implements Function0<Unit> {
  public final PreloadApiAction owner;

  public PreloadInvokeAction(PreloadApiAction owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public final Unit invoke() {
    AbsPreloadAction absPreloadAction = owner;
    absPreloadAction.startTime = System.currentTimeMillis();
    PreloadStrategyConfig preloadStrategyConfig = owner.config;
    PreloadActionConfig preloadAction;
    Boolean forceFetchFlag;
    boolean forceFetch;
    // A missing config, preloadAction or forceFetch at any level falls back to false. The same
    // null chain gives 0 for cacheDuration and an empty path below.
    if (preloadStrategyConfig != null && (preloadAction = preloadStrategyConfig.preloadAction) != null
        && (forceFetchFlag = preloadAction.forceFetch) != null) {
      forceFetch = forceFetchFlag;
    } else {
      forceFetch = false;
    }
    PreloadStrategyConfig preloadStrategyConfig2 = owner.config;
    PreloadActionConfig preloadAction2;
    Integer cacheDurationValue;
    int cacheDuration;
    if (preloadStrategyConfig2 != null && (preloadAction2 = preloadStrategyConfig2.preloadAction) != null
        && (cacheDurationValue = preloadAction2.cacheDuration) != null) {
      cacheDuration = cacheDurationValue;
    } else {
      cacheDuration = 0;
    }
    AbsPreloadAction action = owner;
    PreloadStrategyConfig preloadStrategyConfig3 = action.config;
    PreloadActionConfig preloadAction3;
    String str;
    if (preloadStrategyConfig3 == null || (preloadAction3 = preloadStrategyConfig3.preloadAction) == null
        || (str = preloadAction3.apiPath) == null) {
      str = "";
    }
    PreloadScene preloadScene = action.scene;
    Map<String, Object> params;
    if (preloadScene == null || (params = preloadScene.getEventParams()) == null) {
      params = MapUtilsKt.emptyMap();
    }
    // A positive duration becomes a TimeToLive of that value, e.g. 300 gives TimeToLive(300). Zero
    // or a negative value means NoExpiry.
    ExpiryPolicy expiry = (cacheDuration > 0) ? new TimeToLive(cacheDuration) : NoExpiry.INSTANCE;
    PreloadScene currentScene = owner.scene;
    // The third flag is the scene's isEnabled result, or false when there is no scene.
    CacheConfig cacheConfig = new CacheConfig(
      forceFetch,
      expiry,
      (currentScene == null) ? false : currentScene.isEnabled());
    PcsDataCenter.instance.fetch(cacheConfig, str, params, new PreloadResultHandler(owner),
      new PreloadErrorHandler(owner));
    PreloadApiAction.callSuperExecute(owner);
    return Unit.INSTANCE;
  }
}
