/*
 * PlaybackState ordinal lookup: PLAYING gives 1, LOADING 2, DEFAULT 3, and any other constant 0;
 * each entry tolerates a constant absent at runtime.
 */
package app.ui;

public final class PlaybackStateSwitchMap3 {
    public static final int[] $SwitchMap$app$ui$PlaybackState;

    static {
        int[] iArr = new int[PlaybackState.values().length];
        try {
            iArr[PlaybackState.PLAYING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PlaybackState.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PlaybackState.DEFAULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PlaybackState = iArr;
    }
}
