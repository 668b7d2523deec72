/*
 * Caches one boolean setting, read once when the class initializes.
 */
package app.ui;

public final class ClaPhotoTitlePrefetchFlag {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "cla_photo_title_prefetch", true, false);
}
