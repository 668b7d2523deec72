/*
 * Returns the auto_pick_long_loading_new_asset_num setting, falling back to 100 for any value ≤ 0
 * (0 → 100, 40 → 40).
 */
package app.ui;

public final class AutoPickLongLoadingNum {
    public static final int getAutoPickLongLoadingNum() {
        Integer value = SettingsProvider.getPrimaryProvider().getIntValue(31744, 100, "auto_pick_long_loading_new_asset_num", true);
        return value.intValue() > 0 ? value.intValue() : 100;
    }
}
