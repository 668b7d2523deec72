/*
 * True for any nonzero value of the integer ecom_pdp_lynx_register_jsb_globally, not just 1; unset
 * reads 0.
 */
package app.ui;

public final class EcomPdpLynxJsbGlobal {
    public static boolean isEcomPdpLynxJsbGlobal() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "ecom_pdp_lynx_register_jsb_globally", true) != 0;
    }
}
