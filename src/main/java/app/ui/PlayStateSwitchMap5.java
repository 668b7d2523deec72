/*
 * Maps each PlayState ordinal to a case number for switch statements over PlayState, with ATTACH
 * through RELEASE mapped to 1 through 6; any other constant keeps 0.
 */
package app.ui;

public final class PlayStateSwitchMap5 {
    public static final int[] $SwitchMap$app$ui$PlayState;

    static {
        int[] is = new int[PlayState.values().length];
        // Each assignment is guarded, so a constant absent at runtime raises NoSuchFieldError,
        // which is caught and leaves the other entries filled.
        try {
            is[PlayState.ATTACH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[PlayState.PLAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[PlayState.RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[PlayState.PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[PlayState.STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[PlayState.RELEASE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$PlayState = is;
    }
}
