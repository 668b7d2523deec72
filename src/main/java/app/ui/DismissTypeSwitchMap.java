/*
 * Assigns fixed switch case numbers to DismissMode constants by ordinal: KEYWORD_DISMISS 1,
 * BANNER_DISMISS 2, KEYWORD_AND_BANNER_DISMISS 3.
 */
package app.ui;

// Ordinal lookup table for switches over DismissMode.
public final class DismissTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$DismissMode;

    static {
        int[] ordinals = new int[DismissMode.values().length];
        try {
            // Each assignment is guarded separately, so an absent constant stays 0 and the others
            // are still filled.
            ordinals[DismissMode.KEYWORD_DISMISS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[DismissMode.BANNER_DISMISS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[DismissMode.KEYWORD_AND_BANNER_DISMISS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$DismissMode = ordinals;
    }
}
