/*
 * Reads one integer setting with default 0 through the primary provider and turns its value into
 * three boolean checks. The checks are: value 1 only; value 0 or 1; and any value other than 0, 1
 * or 2. Each check rereads the setting rather than caching it, so results follow the current
 * setting.
 */
package app.ui;

public final class EffectOptimizationFlags {

    // True only for variant 1
    public static boolean isOptimizationEnabled() {
        SettingsProvider provider = SettingsProvider.getPrimaryProvider();
        boolean enabled = false;
        // Trace: value 0 leaves enabled false; value 1 passes both tests and sets it true; value 2
        // fails the second test and returns false.
        if (provider.getInt(31744, 0, "Effect_detail_page_shooting_button_effect_optimization", true) != 0) {
            if (SettingsProvider.getPrimaryProvider().getInt(31744, 0, "Effect_detail_page_shooting_button_effect_optimization", true) != 1) {
                SettingsProvider.getPrimaryProvider().getInt(31744, 0, "Effect_detail_page_shooting_button_effect_optimization", true);
                return false;
            }
            enabled = true;
        }
        return enabled;
    }

    // True for variants 0 and 1
    public static boolean isCompatible() {
        // Example: value 2 makes both comparisons true and returns false, while 0 or 1
        // short-circuits to true.
        if (SettingsProvider.getPrimaryProvider().getInt(31744, 0, "Effect_detail_page_shooting_button_effect_optimization", true) != 0
            && SettingsProvider.getPrimaryProvider().getInt(31744, 0, "Effect_detail_page_shooting_button_effect_optimization", true) != 1) {
            SettingsProvider.getPrimaryProvider().getInt(31744, 0, "Effect_detail_page_shooting_button_effect_optimization", true);
            return false;
        }
        return true;
    }

    /**
     * True for 3 or any negative value, false for 0, 1 and 2.
     */
    public static boolean isExtended() {
        return SettingsProvider.getPrimaryProvider().getInt(31744, 0, "Effect_detail_page_shooting_button_effect_optimization", true) != 0
            && SettingsProvider.getPrimaryProvider().getInt(31744, 0, "Effect_detail_page_shooting_button_effect_optimization", true) != 1
            && SettingsProvider.getPrimaryProvider().getInt(31744, 0, "Effect_detail_page_shooting_button_effect_optimization", true) != 2;
    }
}
