/*
 * Returns true only when "original_sound_when_music_muted" reads 1, re-read from the primary
 * provider per call.
 */
package app.ui;

public final class OriginalSoundWhenMusicMutedExp {
   public static final boolean isOriginalSoundWhenMusicMutedEnabled() {
      return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "original_sound_when_music_muted", true) == 1;
   }
}
