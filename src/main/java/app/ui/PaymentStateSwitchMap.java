/*
 * Lookup table from an OrderState ordinal to a small case number, for switches over the pending,
 * cancelled, consumed and verified states.
 */
package app.ui;

public final class PaymentStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$OrderState;

    static {
        // Entries that are not set stay 0, meaning no case; each NoSuchFieldError catch lets the
        // table still build if a constant is absent.
        int[] map = new int[OrderState.values().length];
        try {
            map[OrderState.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[OrderState.CANCELLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[OrderState.CONSUMED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[OrderState.VERIFIED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$OrderState = map;
    }
}
