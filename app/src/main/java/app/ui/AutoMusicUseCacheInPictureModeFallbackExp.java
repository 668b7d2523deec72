/*
 * Reports the "auto_music_use_cache_in_picture_mode_fallback" flag, re-read from the primary
 * provider on every call.
 */
package app.ui;

public final class AutoMusicUseCacheInPictureModeFallbackExp {
   public static boolean isAutoMusicUseCacheInPictureModeFallbackEnabled() {
      return SettingsManager2.getPrimaryProvider().getBoolean(31744, "auto_music_use_cache_in_picture_mode_fallback", true, false);
   }
}
