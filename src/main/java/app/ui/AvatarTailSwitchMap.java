/*
 * Maps each TailStyle ordinal to a case number from 1 to 4, so a switch can use ordinals without
 * depending on enum order. A constant missing at runtime throws NoSuchFieldError, which is
 * swallowed, so its entry stays 0 and falls to the default branch.
 */
package app.ui;

/**
 * Ordinal-to-case table for switches over {@link TailStyle}.
 */
public final class AvatarTailSwitchMap {
    public static final int[] $SwitchMap$app$ui$TailStyle;

    static {
        int[] map = new int[TailStyle.values().length];
        try {
            map[TailStyle.AVATAR_NUMBER_TAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TailStyle.NO_TAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TailStyle.NUMBER_TAIL_SEPARATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[TailStyle.NUMBER_TAIL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TailStyle = map;
    }
}
