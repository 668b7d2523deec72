/*
 * Switch lookup table mapping MaskPlayScene ordinals to case numbers: NOTICEBOARD 1,
 * GUEST_SHOWDOWN 2, UNKNOWN 3, any other constant 0.
 */
package app.ui;

public final class ModeSwitchMap9 {
    public static final int[] $SwitchMap$app$ui$MaskPlayScene;

    static {
        int[] map = new int[MaskPlayScene.values().length];
        try {
            // A constant absent at run time raises NoSuchFieldError, which is caught so its slot
            // stays 0.
            map[MaskPlayScene.NOTICEBOARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[MaskPlayScene.GUEST_SHOWDOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[MaskPlayScene.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MaskPlayScene = map;
    }
}
