/*
 * Builds the table once, when the class is initialized. Ordinals of states that are not listed
 * keep the value 0, which matches no case label. Each NoSuchFieldError catch lets initialization
 * go on when a constant cannot be resolved, leaving its slot at 0.
 */
package app.ui;

// Maps IntroPlayerState ordinals to the case labels used when switching on the state.
public final class IntroPlayerStateOrdinals {
    public static final int[] $SwitchMap$app$ui$IntroPlayerState;

    static {
        // The array is sized by the current number of values, so every ordinal is a valid index.
        int[] ordinals = new int[IntroPlayerState.values().length];
        try {
            ordinals[IntroPlayerState.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IntroPlayerState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IntroPlayerState.RESUMED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IntroPlayerState.RELEASED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$IntroPlayerState = ordinals;
    }
}
