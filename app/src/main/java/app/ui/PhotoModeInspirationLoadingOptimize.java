/*
 * Returns the boolean setting photo_mode_inspiration_loading_optimize straight from
 * SettingsManager2's primary provider.
 */
package app.ui;

public final class PhotoModeInspirationLoadingOptimize {
   public static final boolean isEnabled() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "photo_mode_inspiration_loading_optimize", true, false);
   }
}
