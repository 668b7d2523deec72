/*
 * Builds a lookup table from InteractionState ordinals to the case numbers 1 and 2, leaving every
 * other slot 0.
 */
package app.ui;

public final class InteractionStateMapping {

    // Maps InteractionState ordinals to switch case labels
    public static final int[] $SwitchMap$app$ui$InteractionState;

    static {
        // Sized to the enum's constant count so every ordinal is a valid index.
        int[] ordinals = new int[InteractionState.values().length];
        try {
            // A NoSuchFieldError is swallowed, so a constant that is missing at run time simply
            // leaves its slot at 0.
            ordinals[InteractionState.NOT_INTERACTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InteractionState.INTERACTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$InteractionState = ordinals;
    }
}
