/*
 * Maps RechargeExitType ordinals to switch case numbers: CANCEL_PAYMENT is 1, EXIT_RECHARGE_PANEL
 * is 2, and any other constant keeps 0.
 */
package app.ui;

public final class CancelPaymentMapping {
    public static final int[] $SwitchMap$app$ui$RechargeExitType;

    static {
        int[] map = new int[RechargeExitType.values().length];
        try {
            map[RechargeExitType.CANCEL_PAYMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[RechargeExitType.EXIT_RECHARGE_PANEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The array is filled locally and assigned to the final field only once complete.
        $SwitchMap$app$ui$RechargeExitType = map;
    }
}
