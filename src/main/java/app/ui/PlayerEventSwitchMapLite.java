/*
 * Smaller lookup table that maps only VIDEO_SIZE_CHANGED to 1 and MEDIA_ERROR to 2; every other
 * PlayerEvent ordinal stays 0.
 */
package app.ui;

public final class PlayerEventSwitchMapLite {
    public static final int[] $SwitchMap$app$ui$PlayerEvent;

    static {
        int[] is = new int[PlayerEvent.values().length];
        try {
            is[PlayerEvent.VIDEO_SIZE_CHANGED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlayerEvent.MEDIA_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PlayerEvent = is;
    }
}
