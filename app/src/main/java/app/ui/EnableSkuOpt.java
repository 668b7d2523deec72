/*
 * Returns the boolean setting enable_sku_opt from the primary settings provider, unchanged.
 */
package app.ui;

public final class EnableSkuOpt {
   public static final int defaultMode = 0;

   public static boolean isEnabled() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "enable_sku_opt", true, false);
   }
}
