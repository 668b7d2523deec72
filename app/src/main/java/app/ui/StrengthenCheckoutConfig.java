/*
 * Reads the integer setting ecom_strengthen_checkout_process, which defaults to 0.
 */
package app.ui;

public final class StrengthenCheckoutConfig {
    public StrengthenCheckoutConfig() {
    }

    public static boolean isEnabled() {
        // Any nonzero value, for example 2 or -1, counts as enabled.
        return getSwitchValue() != 0;
    }

    public static int getSwitchValue() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "ecom_strengthen_checkout_process", true);
    }
}
