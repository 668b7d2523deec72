/*
 * True only when the integer ec_in_cart_bottom_button_diversion equals 1; unset gives 0, and so
 * false.
 */
package app.ui;

public final class EcInCartBottomDiversion {
    public static boolean isEcInCartBottomDiversionEnabled() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "ec_in_cart_bottom_button_diversion", true) == 1;
    }
}
