/*
 * Lookup indexed by BadgeStyle ordinal: DOT gives case 1, COUNT case 2, and every other style
 * reads 0, matching no case.
 */
package app.ui;

public final class BadgeStyleMapThree {
    public static final int[] $SwitchMap$app$ui$BadgeStyle;

    static {
        int[] map = new int[BadgeStyle.values().length];
        try {
            map[BadgeStyle.DOT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BadgeStyle.COUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BadgeStyle = map;
    }
}
