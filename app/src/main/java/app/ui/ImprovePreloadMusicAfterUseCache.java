/*
 * Returns the boolean setting improve_preload_music_after_use_cache from the primary settings
 * provider, unchanged.
 */
package app.ui;

public final class ImprovePreloadMusicAfterUseCache {
   public static final boolean isEnabled() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "improve_preload_music_after_use_cache", true, false);
   }
}
