/*
 * Reports true only when the integer setting studio_cover_async_extraction_manager_enable from the
 * primary settings provider is exactly 1, otherwise false.
 */
package app.ui;

public final class StudioCoverAsyncExtraction {
   public static final boolean isEnabled() {
      boolean enabled;
      if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "studio_cover_async_extraction_manager_enable", true) == 1) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }
}
