/*
 * Lookup from BadgeStyle ordinal to case numbers, DOT 1, COUNT 2, NONE 3, so a switch can branch
 * on plain ints.
 */
package app.ui;

public final class BadgeStyleMapOne {
    public static final int[] $SwitchMap$app$ui$BadgeStyle;

    static {
        int[] map = new int[BadgeStyle.values().length];
        // A constant missing at run time raises NoSuchFieldError only for its own slot, which
        // stays 0.
        try {
            map[BadgeStyle.DOT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BadgeStyle.COUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BadgeStyle.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BadgeStyle = map;
    }
}
