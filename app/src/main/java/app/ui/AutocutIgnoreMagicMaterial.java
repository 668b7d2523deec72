/*
 * Returns the boolean setting autocut_ignore_magic_material from the primary settings provider,
 * unchanged.
 */
package app.ui;

public final class AutocutIgnoreMagicMaterial {
   public static final boolean isEnabled() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "autocut_ignore_magic_material", true, true);
   }
}
