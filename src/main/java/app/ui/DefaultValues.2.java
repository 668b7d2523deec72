/*
 * Reads the "ecom_enable_pre_risk" switch from the primary settings provider.
 */
package app.ui;

public final class DefaultValues {
    public static boolean isPreRiskEnabled() {
        return SettingsProvider.getPrimaryProvider().getBoolean(31744, "ecom_enable_pre_risk", true, false);
    }
}
