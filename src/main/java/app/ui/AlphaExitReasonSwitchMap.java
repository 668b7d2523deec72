/*
 * Builds a table once, at class load, that maps each AlphaVideoExitReason ordinal to a case
 * number: COMPLETED 1, USER_DISMISSED 2, ERROR 3. A constant missing at run time is skipped, and
 * its slot stays 0.
 */
package app.ui;

public final class AlphaExitReasonSwitchMap {
    public static final int[] $SwitchMap$app$ui$AlphaVideoExitReason;

    static {
        int[] map = new int[AlphaVideoExitReason.values().length];
        try {
            map[AlphaVideoExitReason.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AlphaVideoExitReason.USER_DISMISSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AlphaVideoExitReason.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$AlphaVideoExitReason = map;
    }
}
