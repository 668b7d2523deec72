/*
 * Caches the "ec_fyp_card_fcp_count_use_show_count" boolean once, at class initialization.
 */
package app.ui;

public final class EcFypCardFcpCountUseShowCountExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "ec_fyp_card_fcp_count_use_show_count", true, false);
}
