/*
 * Returns the boolean setting autocut_optimization_tos_upload from the primary settings provider,
 * unchanged.
 */
package app.ui;

public final class AutocutOptimizationTosUpload {
   public static final boolean isEnabled() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "autocut_optimization_tos_upload", true, false);
   }
}
