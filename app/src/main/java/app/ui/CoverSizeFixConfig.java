/*
 * Reads the cover_size_fix_optimize switch from the primary settings provider, defaulting to true.
 */
package app.ui;

public final class CoverSizeFixConfig {
   public static final boolean isCoverSizeFixEnabled() {
      return SettingsManager2.getPrimaryProvider().getBoolean(31744, "cover_size_fix_optimize", true, false);
   }
}
