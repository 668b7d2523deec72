/*
 * Same scheme covering three styles. NO_TAIL keeps 0 and falls to the default branch. The case
 * numbers differ from the other TailStyle tables, so the tables cannot be swapped for one another.
 */
package app.ui;

/**
 * Ordinal-to-case table for switches over {@link TailStyle}.
 */
public final class AvatarTailSwitchMapAlt {
    public static final int[] $SwitchMap$app$ui$TailStyle;

    static {
        int[] map = new int[TailStyle.values().length];
        try {
            map[TailStyle.AVATAR_NUMBER_TAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TailStyle.NUMBER_TAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TailStyle.NUMBER_TAIL_SEPARATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TailStyle = map;
    }
}
