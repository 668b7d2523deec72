/*
 * Builds a lookup table from ChangeInfo2 ordinals to small case numbers starting at 1.
 */
package app.ui;

public final class ResultSwitchMap4 {
    public static final int[] $SwitchMap$app$ui$ChangeInfo2;

    static {
        int[] map = new int[ChangeInfo2.values().length];
        // Each entry is guarded on its own. A constant missing at runtime leaves its slot at 0,
        // which matches no case, and the other entries are still filled.
        try {
            map[ChangeInfo2.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ChangeInfo2.NETWORK_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ChangeInfo2.DB_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ChangeInfo2.SKIPPED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ChangeInfo2 = map;
    }
}
