/*
 * Numbers NONE, FAIL, PROGRESS, ON, OFF and HIDE_PROFILE_BADGE as 1 to 6 for switch cases;
 * unlisted states read 0.
 */
package app.ui;

// Ordinal-to-case lookup table for switches over ToggleState.
public final class HideBadgeStateMapping {
    public static final int[] $SwitchMap$app$ui$ToggleState;

    static {
        // Sized by the enum's constant count so every ordinal has a slot.
        int[] mapping = new int[ToggleState.values().length];
        // Each write is guarded so a constant missing at run time only leaves its slot 0 rather
        // than failing class setup.
        try {
            mapping[ToggleState.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ToggleState.FAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ToggleState.PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ToggleState.ON.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ToggleState.OFF.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ToggleState.HIDE_PROFILE_BADGE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ToggleState = mapping;
    }
}
