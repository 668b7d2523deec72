/*
 * Fixes switch case numbers for Alignment2 by ordinal (START 1, END 2, CENTER 3), so switches
 * still work if the enum's constants are reordered.
 */
package app.ui;

// Ordinal lookup table for switches over Alignment2.
public final class AnchorCenterSwitchMap {
    public static final int[] $SwitchMap$app$ui$Alignment2;

    static {
        int[] ordinals = new int[Alignment2.values().length];
        try {
            // A missing constant leaves its slot at 0, which matches no case, instead of failing
            // class initialization.
            ordinals[Alignment2.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Alignment2.END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Alignment2.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$Alignment2 = ordinals;
    }
}
