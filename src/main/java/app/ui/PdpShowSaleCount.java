/*
 * True only when the integer pdp_show_sale_count equals 1; the default 0 yields false.
 */
package app.ui;

public final class PdpShowSaleCount {
    public static boolean isPdpShowSaleCountEnabled() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "pdp_show_sale_count", true) == 1;
    }
}
