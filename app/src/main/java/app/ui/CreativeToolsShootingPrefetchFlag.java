/*
 * Reads the shooting prefetch first effect optimization switch on every call, with false as the
 * final argument to getBoolean.
 */
package app.ui;

public final class CreativeToolsShootingPrefetchFlag {
    public static final boolean isCreativeToolsShootingPrefetchOptimizationEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "creative_tools_shooting_prefetch_first_effect_optimization",
                true,
                false
        );
    }
}
