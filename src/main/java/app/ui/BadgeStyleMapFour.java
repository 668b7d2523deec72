/*
 * Lookup indexed by BadgeStyle ordinal where COUNT gives case 1 and every other style keeps the
 * default 0.
 */
package app.ui;

public final class BadgeStyleMapFour {
    public static final int[] $SwitchMap$app$ui$BadgeStyle;

    static {
        int[] map = new int[BadgeStyle.values().length];
        try {
            map[BadgeStyle.COUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BadgeStyle = map;
    }
}
