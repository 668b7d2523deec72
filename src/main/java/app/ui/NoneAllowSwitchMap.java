/*
 * Maps each AllowState ordinal to a switch case number: NONE 1, ALLOW 2, NOT_ALLOW 3.
 */
package app.ui;

/** Switch indices for AllowState constants, including NONE. */
public final class NoneAllowSwitchMap {
    public static final int[] $SwitchMap$app$ui$AllowState;

    static {
        // The array is sized from values(), so every ordinal has a slot, and unmapped slots stay
        // 0.
        int[] mapping = new int[AllowState.values().length];
        // Each lookup is guarded, so a constant missing at run time leaves its slot at 0 instead
        // of failing class initialization.
        try {
            mapping[AllowState.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AllowState.ALLOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AllowState.NOT_ALLOW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$AllowState = mapping;
    }
}
