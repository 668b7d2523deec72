/*
 * Reads the boolean setting nle_debug_tool_switch from the primary settings provider.
 */
package app.ui;

public final class NleDebugTools {
   public static boolean isNleDebugToolEnabled() {
      return SettingsManager2.getPrimaryProvider().getBoolean(31744, "nle_debug_tool_switch", true, false);
   }
}
