/*
 * Returns the boolean setting enable_kick_logout_opt from the primary settings provider.
 */
package app.ui;

public final class KickLogoutOpt {
   public static boolean isEnabled() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "enable_kick_logout_opt", true, true);
   }
}
