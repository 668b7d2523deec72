/*
 * Numbers ON, OFF, PROGRESS and FAIL as 1 to 4 for switch cases; states not listed read 0.
 */
package app.ui;

// Ordinal-to-case lookup table for switches over ToggleState.
public final class OnOffProgressFailMapping {
    public static final int[] $SwitchMap$app$ui$ToggleState;

    static {
        int[] mapping = new int[ToggleState.values().length];
        try {
            // Guarded so a constant missing at run time leaves its slot 0 instead of failing class
            // setup.
            mapping[ToggleState.ON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ToggleState.OFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ToggleState.PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ToggleState.FAIL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ToggleState = mapping;
    }
}
