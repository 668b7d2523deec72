/*
 * Numbers ON as 1 and OFF as 2 for switch cases; every other state reads 0.
 */
package app.ui;

// Ordinal-to-case lookup table for switches over ToggleState.
public final class OnOffStateMapping {
    public static final int[] $SwitchMap$app$ui$ToggleState;

    static {
        int[] mapping = new int[ToggleState.values().length];
        try {
            // Each write is guarded so a missing constant leaves only its slot unset.
            mapping[ToggleState.ON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ToggleState.OFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ToggleState = mapping;
    }
}
