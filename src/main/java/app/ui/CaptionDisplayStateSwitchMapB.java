/*
 * Fills, at class initialization, an ordinal-indexed array where HIDDEN maps to 1 and EXPANDED to
 * 2.
 */
package app.ui;

public final class CaptionDisplayStateSwitchMapB {
    // Maps CaptionDisplayState ordinals to switch case indices.
    public static final int[] $SwitchMap$app$ui$CaptionDisplayState;

    static {
        int[] ordinals = new int[CaptionDisplayState.values().length];
        // Catching NoSuchFieldError keeps initialization going, and any slot not assigned stays 0.
        try {
            ordinals[CaptionDisplayState.HIDDEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CaptionDisplayState.EXPANDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CaptionDisplayState = ordinals;
    }
}
