/*
 * Both checks read the integer setting short_drama_enable_favorite_guide_popup, which defaults to
 * 0. isFavoriteGuidePopupEnabled needs exactly 1, while isFavoriteGuidePopupAllowed accepts any
 * positive value, so 2 passes only the second.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class FavoriteGuideConfig {
    public static final FavoriteGuideConfig INSTANCE = new FavoriteGuideConfig();

    public static boolean isFavoriteGuidePopupEnabled() {
        return SettingsManager.getPrimaryProvider().getIntValue(31744, 0, "short_drama_enable_favorite_guide_popup", true) == 1;
    }

    public static boolean isFavoriteGuidePopupAllowed() {
        return SettingsManager.getPrimaryProvider().getIntValue(31744, 0, "short_drama_enable_favorite_guide_popup", true) > 0;
    }
}
