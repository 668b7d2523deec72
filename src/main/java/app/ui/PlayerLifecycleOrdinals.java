/*
 * Builds the table once, when the class is initialized; ordinals that are not listed stay 0 and
 * match no case label. The NoSuchFieldError catches let initialization go on when a constant
 * cannot be resolved.
 */
package app.ui;

// Maps CameoPlayerState ordinals to the case labels used when switching on the state.
public final class PlayerLifecycleOrdinals {
    public static final int[] $SwitchMap$app$ui$CameoPlayerState;

    static {
        // The array is sized by the current number of CameoPlayerState values, so every ordinal
        // indexes within range.
        int[] ordinals = new int[CameoPlayerState.values().length];
        try {
            ordinals[CameoPlayerState.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CameoPlayerState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CameoPlayerState.RESUMED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CameoPlayerState.RELEASED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CameoPlayerState = ordinals;
    }
}
