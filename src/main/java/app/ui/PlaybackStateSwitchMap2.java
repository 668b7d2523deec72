/*
 * Builds a table from PlaybackState ordinals to fixed case numbers 1 to 3, so a switch over the
 * enum keeps its cases even if constants are reordered. Ordinals left unmapped stay 0.
 */
package app.ui;

public final class PlaybackStateSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$PlaybackState;

    // Constants missing from the runtime enum are skipped.
    static {
        // The size comes from values(), so every ordinal present at runtime is a valid index.
        int[] iArr = new int[PlaybackState.values().length];
        try {
            iArr[PlaybackState.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PlaybackState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PlaybackState.PLAYING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$PlaybackState = iArr;
    }
}
