/*
 * Returns the boolean enable_recommend_music_extra_device_info from the primary SettingsProvider,
 * false when unset.
 */
package app.ui;

public final class RecommendMusicDeviceInfo {
    public static boolean isRecommendMusicDeviceInfoEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "enable_recommend_music_extra_device_info", true, false);
    }
}
