/*
 * Declares a preload scene: its enabled state, strategy config updates, parameter maps, event
 * reporting, reset, and a per-strategy shouldRun check. PreloadEventDriver calls shouldRun before
 * running tasks, and PreloadReporter2 reads getSceneKey and getLogParam.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.infra.preloadengine.config.PreloadStrategyConfig;

import java.util.Map;

public interface PreloadScene4 {

    boolean isEnabled();

    void applyConfig(PreloadStrategyConfig preloadStrategyConfig);

    Map<String, Object> getEventParams();

    Map<String, String> getLogParam();

    Map<String, String> getPreloadParams();
    Map<String, Boolean> getEnabledFlags();

    void reportEvent(String str, long j);

    void reset();

    boolean shouldRun(PreloadStrategyConfig config);
    String getSceneKey();
}
