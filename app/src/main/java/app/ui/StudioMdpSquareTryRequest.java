/*
 * Returns the boolean setting studio_mdp_square_try_request from the primary settings provider,
 * unchanged.
 */
package app.ui;

public final class StudioMdpSquareTryRequest {
   public static final boolean isEnabled() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "studio_mdp_square_try_request", true, false);
   }
}
