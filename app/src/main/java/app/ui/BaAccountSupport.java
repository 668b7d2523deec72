/*
 * Returns the boolean setting need_support_ba_account from the primary settings provider.
 */
package app.ui;

public final class BaAccountSupport {
   public static boolean isEnabled() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "need_support_ba_account", true, false);
   }
}
