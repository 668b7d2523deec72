/*
 * Reports whether reused-sound clipped upload is on by reading one boolean key from the primary
 * settings provider.
 */
package app.ui;

public final class ReuseSoundClippedUploadSwitch {
   public static final boolean isReuseSoundClippedUploadEnabled() {
      return SettingsManager2.getPrimaryProvider().getBoolean(
              31744, "studio_enabe_reuse_sound_clipped_upload", true, false
      );
   }
}
