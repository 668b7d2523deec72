/*
 * Returns the boolean setting auto_music_use_cache_in_shoot_video_fallback straight from
 * SettingsManager2's primary provider.
 */
package app.ui;

public final class AutoMusicUseCacheInShootVideoFallback {
   public static boolean isEnabled() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "auto_music_use_cache_in_shoot_video_fallback", true, false);
   }
}
