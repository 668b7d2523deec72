/*
 * Lookup indexed by BadgeStyle ordinal with COUNT as case 1, DOT 2 and NONE 3; any unlisted style
 * reads 0 and falls to a switch default.
 */
package app.ui;

public final class BadgeStyleMapTwo {
    public static final int[] $SwitchMap$app$ui$BadgeStyle;

    static {
        int[] map = new int[BadgeStyle.values().length];
        try {
            map[BadgeStyle.COUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BadgeStyle.DOT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BadgeStyle.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BadgeStyle = map;
    }
}
