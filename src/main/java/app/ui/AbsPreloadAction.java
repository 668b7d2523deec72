/*
 * Base for preload actions. initialize stores the strategy config, scene and strategy value, and
 * subclasses share its execute, destroy and result reporting. initialize must run before execute
 * can do anything, because execute only resets the scene when both config and scene are set.
 * destroy clears that state, so a destroyed action behaves as if it had never been initialized.
 * Subclasses set startTime before calling reportSuccess so the reported duration covers their
 * work.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.infra.preloadengine.config.PreloadStrategyConfig;

/**
 * @description: Action 基类，预加载的基本操作单元
 */
public abstract class AbsPreloadAction implements PreloadTask11 {

    public PreloadStrategyConfig config;
    public PreloadScene4 scene;
    /**
     * Epoch millis; reportSuccess reports the current time minus this value, so a start of 1000
     * and a finish at 1250 gives 250.
     */
    public long startTime;
    public String strategyValue = "";

    @Override
    public final String getStrategyValue() {
        return this.strategyValue;
    }

    @Override
    public final void initialize(
            PreloadStrategyConfig config, PreloadScene4 scene, String strategyValue) {
        this.config = config;
        this.scene = scene;
        this.strategyValue = strategyValue;
        // The scene is bound to the config passed in here; scene is dereferenced without a check,
        // so a null scene throws NullPointerException.
        scene.bindConfig(config);
    }

    public final void reportSuccess() {
        PreloadReporter2.reportActionResult(this, true, null, null, System.currentTimeMillis() - startTime);
    }

    @Override
    public void destroy() {
        this.config = null;
        this.scene = null;
        // Reset to empty rather than null, matching the field default, so getStrategyValue never
        // returns null after destroy.
        this.strategyValue = "";
        PreloadLogUtil.logPreload("AbsPreloadAction", StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("onDestroy ").append(getClass().getSimpleName())));
    }

    @Override
    public void execute() {
        PreloadLogUtil.logPreload("AbsPreloadAction", StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("execute ").append(getClass().getSimpleName())));
        final PreloadStrategyConfig config = this.config;
        if (config != null) {
            PreloadScene4 scene = this.scene;
            if (scene != null) {
                scene.reset();
            }
        }
    }

    @Override
    public final PreloadStrategyConfig getConfig() {
        return config;
    }

    @Override
    public final PreloadScene4 getScene() {
        return scene;
    }

    /**
     * Uses getActionType, so the text shows the subclass's numeric action type.
     */
    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("action=").append(getActionType()).append(", config=").append(config));
    }
}
