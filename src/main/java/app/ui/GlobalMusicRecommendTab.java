/*
 * Returns the boolean enable_global_music_on_recommend_tab from the primary SettingsProvider,
 * false when unset.
 */
package app.ui;

public final class GlobalMusicRecommendTab {
    public static boolean isGlobalMusicRecommendTabEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "enable_global_music_on_recommend_tab", true, false);
    }
}
