/*
 * Returns the boolean setting glitch_on from the primary settings provider.
 */
package app.ui;

public final class GlitchOn {
   public static boolean isEnabled() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "glitch_on", true, false);
   }
}
