/*
 * Caches the boolean setting convert_pdp_to_shop_tab_popup, read once during class initialization
 * and fixed afterward.
 */
package app.ui;

public final class ConvertPdpToShopTabPopupFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744,
                "convert_pdp_to_shop_tab_popup", true, false);
    }
}
