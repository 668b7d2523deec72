/*
 * Builds the same ordinal-to-case table as AlphaExitReasonSwitchMap: COMPLETED 1, USER_DISMISSED
 * 2, ERROR 3. A slot stays 0 when its constant is missing at run time.
 */
package app.ui;

public final class AlphaExitReasonSwitchMapCopy {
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
