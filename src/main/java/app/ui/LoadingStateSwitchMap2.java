/*
 * A lookup table from CardDisplayState ordinals to switch case numbers: LOADING maps to 1,
 * MODERATION to 2, and every other state to 0.
 */
package app.ui;

public final class LoadingStateSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$CardDisplayState;

    static {
        int[] is = new int[CardDisplayState.values().length];
        // A missing enum constant leaves its slot at 0 instead of failing class initialization.
        try {
            is[CardDisplayState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[CardDisplayState.MODERATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$CardDisplayState = is;
    }
}
