/*
 * Returns the boolean setting migrate_ve_logic_to_nle2 from the primary settings provider.
 */
package app.ui;

public final class MigrateVeLogicToNle2 {
   public static final boolean isEnabled() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "migrate_ve_logic_to_nle2", true, false);
   }
}
