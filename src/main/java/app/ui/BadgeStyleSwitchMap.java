/*
 * Builds a table, once at class load, mapping each BadgeSize ordinal to a case number: DEFAULT to
 * 1, SMALL to 2, and any other constant to 0.
 */
package app.ui;

public final class BadgeStyleSwitchMap {
    public static final int[] $SwitchMap$X$BadgeSize;

    static {
        int[] iArr = new int[BadgeSize.values().length];
        // Constants missing at runtime are skipped.
        try {
            iArr[BadgeSize.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BadgeSize.SMALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$BadgeSize = iArr;
    }
}
