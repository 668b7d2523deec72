/*
 * Table that maps each of the seven listed OrderState constants, by ordinal, to case numbers 1 to
 * 7 for a switch covering all of them.
 */
package app.ui;

public final class PaymentStateSwitchMapAlt {
    public static final int[] $SwitchMap$app$ui$OrderState;

    static {
        // Sized from values() so every ordinal has a slot; for example, PENDING's ordinal indexes
        // the slot that holds 5, and a missing constant is skipped, leaving its slot at 0.
        int[] map = new int[OrderState.values().length];
        try {
            map[OrderState.CREATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[OrderState.PURCHASED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[OrderState.UPLOADED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[OrderState.CANCELLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[OrderState.PENDING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[OrderState.VERIFIED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[OrderState.CONSUMED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$OrderState = map;
    }
}
