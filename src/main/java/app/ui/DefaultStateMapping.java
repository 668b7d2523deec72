/*
 * Maps NONE to 1 and DEFAULT to 2; all other states keep 0, the no-match value.
 */
package app.ui;

// Ordinal-to-case lookup table for switches over ToggleState.
public final class DefaultStateMapping {
    public static final int[] $SwitchMap$app$ui$ToggleState;

    static {
        int[] mapping = new int[ToggleState.values().length];
        try {
            // Guarded so a constant missing at run time leaves its slot 0.
            mapping[ToggleState.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ToggleState.DEFAULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ToggleState = mapping;
    }
}
