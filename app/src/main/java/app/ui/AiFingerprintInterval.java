/*
 * Returns the raw integer setting ai_fingerprint_interval from SettingsManager2's primary
 * provider.
 */
package app.ui;

public final class AiFingerprintInterval {
   public static int getInterval() {
      return SettingsManager2.getPrimaryProvider().getIntValue(31744, 40, "ai_fingerprint_interval", true);
   }
}
