/*
 * Switch case numbers for Alignment2 by ordinal cover only START 1 and END 2. CENTER and any other
 * constant stay 0.
 */
package app.ui;

// Ordinal lookup table for switches over Alignment2.
public final class AnchorSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$Alignment2;

    static {
        int[] ordinals = new int[Alignment2.values().length];
        try {
            // A missing constant is skipped rather than failing initialization.
            ordinals[Alignment2.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Alignment2.END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$Alignment2 = ordinals;
    }
}
