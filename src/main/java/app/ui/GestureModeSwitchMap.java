/*
 * Maps each GestureMode ordinal to a switch case number (Mirror 1, Reset 2, FollowFace 3). A
 * constant that throws NoSuchFieldError is skipped, and its slot stays 0.
 */
package app.ui;

public final class GestureModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$GestureMode;

    static {
        int[] map = new int[GestureMode.values().length];
        try {
            map[GestureMode.Mirror.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[GestureMode.Reset.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[GestureMode.FollowFace.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$GestureMode = map;
    }
}
