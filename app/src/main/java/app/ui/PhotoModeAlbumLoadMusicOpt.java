/*
 * Reports true only when the integer setting photo_mode_album_load_music_opt_experiment from the
 * primary settings provider equals 1.
 */
package app.ui;

public final class PhotoModeAlbumLoadMusicOpt {
   public static boolean isEnabled() {
      boolean enabled;
      if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "photo_mode_album_load_music_opt_experiment", true) == 1) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }
}
