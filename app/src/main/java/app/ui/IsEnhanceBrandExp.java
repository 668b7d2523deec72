/*
 * Reports the "is_enhance_brand" flag, re-read from the primary provider on each call.
 */
package app.ui;

public final class IsEnhanceBrandExp {
   public static boolean isEnhanceBrandEnabled() {
      return SettingsManager2.getPrimaryProvider().getBoolean(31744, "is_enhance_brand", true, false);
   }
}
