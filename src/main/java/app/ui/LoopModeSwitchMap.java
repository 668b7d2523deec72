package app.ui;

// Maps PlayMode ordinals to the case indices of a switch over PlayMode.
public final class LoopModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$PlayMode;

    static {
        // Only two modes get case numbers here. LOOP_CURRENT_VIDEO and QUIT_AFTER_FINISH stay 0
        // and reach the default branch.
        int[] switchMap = new int[PlayMode.values().length];
        try {
            switchMap[PlayMode.AUTO_PLAY_NEXT_USER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PlayMode.LOOP_CURRENT_USER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PlayMode = switchMap;
    }
}
