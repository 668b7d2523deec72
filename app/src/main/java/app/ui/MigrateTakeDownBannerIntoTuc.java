/*
 * Returns the boolean setting migrate_take_down_banner_into_tuc from the primary settings
 * provider, unchanged.
 */
package app.ui;

public final class MigrateTakeDownBannerIntoTuc {
   public static final boolean isEnabled() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "migrate_take_down_banner_into_tuc", true, false);
   }
}
