package app.ui;

public final class EffectRecommendOptimization {

    /**
     * Check whether effect recommend optimization is enabled
     */
    public static boolean isEnabled() {
        // Enabled only when the stored value is exactly 1. The default 0 leaves it off.
        return SettingsManager2.getPrimaryProvider().getInt(
            31744,
            0,
            "studio_enable_effect_recommend_optimization",
            true
        ) == 1;
    }
}
