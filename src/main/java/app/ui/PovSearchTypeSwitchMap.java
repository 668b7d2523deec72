/*
 * Maps SearchPovInternalSearchType ordinals to switch cases: APPENDING becomes 1, and every other
 * constant stays 0, which matches no numbered case.
 */
package app.ui;

public final class PovSearchTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$SearchPovInternalSearchType;

    static {
        int[] map = new int[SearchPovInternalSearchType.values().length];

        try {
            map[SearchPovInternalSearchType.APPENDING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$app$ui$SearchPovInternalSearchType = map;
    }
}
