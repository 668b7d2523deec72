/*
 * Reads the integer setting ecom_pay_before_real_order; any value above zero, such as 1, counts as
 * on, and 0 counts as off.
 */
package app.ui;

public final class PayBeforeRealOrderExp {
    public static final PayBeforeRealOrderExp INSTANCE = new PayBeforeRealOrderExp();

    public static final int getPayBeforeRealOrder() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "ecom_pay_before_real_order", true);
    }

    public static boolean isPayBeforeRealOrder() {
        return getPayBeforeRealOrder() > 0;
    }
}
