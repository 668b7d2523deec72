/*
 * Returns the auto_pick_reset_theme_cache_num setting, or 20 when it is zero or negative (-1 → 20,
 * 8 → 8).
 */
package app.ui;

public final class AutoPickResetThemeNum {
    public static final int getAutoPickResetThemeNum() {
        Integer value = SettingsProvider.getPrimaryProvider().getIntValue(31744, 20, "auto_pick_reset_theme_cache_num", true);
        return value.intValue() > 0 ? value.intValue() : 20;
    }
}
