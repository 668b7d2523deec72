/*
 * Reports true only when the integer setting ec_pdp_half_promotion_banner_show from the primary
 * settings provider equals 1; it is reread each call.
 */
package app.ui;

public final class EcPdpHalfPromotionBannerShow {
   public static boolean isEnabled() {
      boolean enabled;
      if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "ec_pdp_half_promotion_banner_show", true) == 1) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }
}
