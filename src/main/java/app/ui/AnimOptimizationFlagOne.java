package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Whether the "bottom_tab_animation_optimization" setting is 1. The setting is read once
 * and cached; a negative value is stored as 0.
 */
public final class AnimOptimizationFlagOne extends KotlinLambda implements Function0 {

    public AnimOptimizationFlagOne() {
        super(0);
    }

    @Override
    public Object invoke() {
        // A negative cache value means the setting has not been read yet. The assignment inside
        // the condition reads it once, and a negative result is stored as 0, so the setting is
        // never re-read.
        if (AnimOptimizationCache.cachedValue < 0
                && (AnimOptimizationCache.cachedValue = SettingsReader.getInstance().getInt(31744, 0, "bottom_tab_animation_optimization", true)) < 0) {
            AnimOptimizationCache.cachedValue = 0;
        }
        boolean value = (AnimOptimizationCache.cachedValue == 1 ? true : false);
        return Boolean.valueOf(value);
    }

}
