/*
 * Lookup table from PreloadPriority ordinals to small case numbers, used by switch statements on
 * that enum.
 */
package app.ui;

public final class PriorityOrdinalMap {
    public static final int[] $SwitchMap$app$ui$PreloadPriority;

    static {
        // The array has one slot per enum constant; slots not assigned below stay 0.
        int[] ordinals = new int[PreloadPriority.values().length];
        try {
            // Each lookup sits in its own try so that a NoSuchFieldError for one constant leaves
            // its slot at 0 while the others still map to 1, 2 and 3.
            ordinals[PreloadPriority.LOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PreloadPriority.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PreloadPriority.HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$PreloadPriority = ordinals;
    }
}
