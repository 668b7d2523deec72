/*
 * A task is set up by prepare with a config, a scene and a target. It is checked with isReady and
 * then run by execute, the order PreloadEventDriver follows.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.infra.preloadengine.config.PreloadStrategyConfig;

/**
 * 预加载任务接口。
 */
public interface PreloadTask11 {
    PreloadStrategyConfig getConfig();
    PreloadScene4 getScene();
    int getActionFlags();
    String  getStrategyValue();

    void destroy();

    boolean isReady();

    void execute();
    void prepare(PreloadStrategyConfig config, PreloadScene4 scene, String target);
}
