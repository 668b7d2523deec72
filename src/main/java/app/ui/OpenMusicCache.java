/*
 * Returns the boolean creative_tools_open_music_cache from the primary SettingsProvider, false
 * when unset.
 */
package app.ui;

public final class OpenMusicCache {
    public static final boolean isOpenMusicCacheEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "creative_tools_open_music_cache", true, false);
    }
}
