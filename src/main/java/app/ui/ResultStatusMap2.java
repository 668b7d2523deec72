/*
 * Maps ConfirmAction3 ordinals to switch case numbers: SUCCESS 1, CANCEL 2, ERROR 3; other
 * constants stay 0.
 */
package app.ui;

public final class ResultStatusMap2 {
    public static final int[] $SwitchMap$app$ui$ConfirmAction3;

    // Ordinal lookup table for switches over ConfirmAction3.
    static {
        int[] map = new int[ConfirmAction3.values().length];
        // Separate try blocks let one missing constant fail alone.
        try {
            map[ConfirmAction3.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ConfirmAction3.CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            map[ConfirmAction3.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$ui$ConfirmAction3 = map;
    }
}
