/*
 * Returns the ec_pdp_sns_frequency_ui boolean from the primary settings provider on each call.
 */
package app.ui;

public final class EcPdpSnsFrequencyUiFlag {
    public static boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "ec_pdp_sns_frequency_ui", true, false);
    }
}
