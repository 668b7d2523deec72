/*
 * Cases 1 to 3 go to NUMBER_TAIL_SEPARATE, NUMBER_TAIL and AVATAR_NUMBER_TAIL, while NO_TAIL stays
 * 0. A constant missing at runtime is skipped and also stays 0.
 */
package app.ui;

/**
 * Ordinal-to-case table for switches over {@link TailStyle}.
 */
public final class AvatarTailSwitchMapAltTwo {
    public static final int[] $SwitchMap$app$ui$TailStyle;

    static {
        int[] map = new int[TailStyle.values().length];
        try {
            map[TailStyle.NUMBER_TAIL_SEPARATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TailStyle.NUMBER_TAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TailStyle.AVATAR_NUMBER_TAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TailStyle = map;
    }
}
