/*
 * Lookup table from TimeRange ordinals to switch case numbers: TODAY 1, THIS_WEEK 2, HISTORY 3,
 * any other constant 0.
 */
package app.ui;

public final class RangeSwitchMap {
    public static final int[] $SwitchMap$app$ui$TimeRange;

    static {
        int[] map = new int[TimeRange.values().length];
        try {
            // Each entry catches NoSuchFieldError so a constant missing at run time leaves its
            // slot 0.
            map[TimeRange.TODAY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[TimeRange.THIS_WEEK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[TimeRange.HISTORY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$TimeRange = map;
    }
}
