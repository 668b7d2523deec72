/*
 * Evaluated once at class load: true when photo-mode 3:4 crop is enabled or the
 * enable_photo_template_carry_crop setting reads true.
 */
package app.ui;

public final class CropCarryFlags {
  public static final boolean INSTANCE = (PhotoModeCropHelper.isPhotoModeCropTo3v4Enabled() ||
      SettingsManager2.getPrimaryProvider().getBooleanValue(
          31744,
          "enable_photo_template_carry_crop",
          true,
          false
      )
  );
}
