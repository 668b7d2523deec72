/*
 * Table built once at class load, giving case 1 to LOOP_CURRENT_VIDEO, 2 to AUTO_PLAY_NEXT_USER, 3
 * to LOOP_CURRENT_USER and 4 to QUIT_AFTER_FINISH; any other ordinal stays 0.
 */
package app.ui;

// Maps PlayMode ordinals to the case indices of a switch over PlayMode.
public final class PlayModeSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$PlayMode;

    static {
        int[] switchMap = new int[PlayMode.values().length];
        // Each entry sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError and leaves only its own slot at 0.
        try {
            switchMap[PlayMode.LOOP_CURRENT_VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PlayMode.AUTO_PLAY_NEXT_USER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PlayMode.LOOP_CURRENT_USER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PlayMode.QUIT_AFTER_FINISH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PlayMode = switchMap;
    }
}
