/*
 * Returns the ecom_sku_select_style boolean from the primary settings provider on each call.
 */
package app.ui;

public final class EcomSkuSelectStyleFlag {
    public static final boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "ecom_sku_select_style", true, false);
    }
}
