/*
 * Reports the "studio_image_framework_cover_bitmap_rgba_opt" flag, querying the primary settings
 * provider again on every call.
 */
package app.ui;

public final class StudioImageFrameworkCoverBitmapRgbaOptExp {
   public static final boolean isStudioImageFrameworkCoverBitmapRgbaOptEnabled() {
      return SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_image_framework_cover_bitmap_rgba_opt", true, false);
   }
}
