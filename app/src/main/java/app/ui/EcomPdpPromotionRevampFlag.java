/*
 * Enabled when the integer setting is positive; zero or negative values disable it.
 */
package app.ui;

public final class EcomPdpPromotionRevampFlag {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "ecom_pdp_promotion_revamp_1", true) > 0;
}
