/*
 * Reports whether the bottom_tab_animation_optimization setting equals 2, loading it lazily into
 * the same AnimOptimizationCache slot that AnimOptimizationFlagOne uses.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AnimOptimizationFlagTwo extends KotlinLambda implements Function0 {

    public AnimOptimizationFlagTwo() {
        super(0);
    }

    @Override
    public Object invoke() {
        // The setting is read only while the cache is negative, and a negative result is stored as
        // 0, so later calls skip the read.
        if (AnimOptimizationCache.cachedValue < 0
                && (AnimOptimizationCache.cachedValue = SettingsReader.getInstance().getInt(31744, 0, "bottom_tab_animation_optimization", true)) < 0) {
            AnimOptimizationCache.cachedValue = 0;
        }
        boolean value = (AnimOptimizationCache.cachedValue == 2 ? true : false);
        return Boolean.valueOf(value);
    }
}
