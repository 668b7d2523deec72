/*
 * Ordinal-to-case table for a switch that only tells CONSUMED (1) from VERIFIED (2); every other
 * state maps to 0.
 */
package app.ui;

public final class PaymentStateSwitchMapThird {
    public static final int[] $SwitchMap$app$ui$OrderState;

    static {
        int[] map = new int[OrderState.values().length];
        try {
            map[OrderState.CONSUMED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[OrderState.VERIFIED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$OrderState = map;
    }
}
