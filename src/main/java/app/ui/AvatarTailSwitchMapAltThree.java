/*
 * Only NUMBER_TAIL_SEPARATE gets a case, 1; every other TailStyle ordinal maps to 0, the default
 * branch.
 */
package app.ui;

/**
 * Ordinal-to-case table for switches over {@link TailStyle}.
 */
public final class AvatarTailSwitchMapAltThree {
    public static final int[] $SwitchMap$app$ui$TailStyle;

    static {
        int[] map = new int[TailStyle.values().length];
        try {
            map[TailStyle.NUMBER_TAIL_SEPARATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TailStyle = map;
    }
}
