/*
 * Reports true for any positive value of the integer publish-page sheet color setting, such as 1
 * or 5; 0 and negatives give false.
 */
package app.ui;

public final class StudioPublishPageFixSheetTuxColor {
   public static final boolean isEnabled() {
      boolean enabled;
      if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 1, "studio_publish_page_fix_sheet_tux_color", true) > 0) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }
}
