/*
 * Maps ResultStatus ordinals to case numbers, with NO_MORE_RESULT as 1 and NO_RESULT as 2, while
 * every other status stays 0.
 */
package app.ui;

public final class ResultStatusMap {
    // Switch case indices by ResultStatus ordinal
    public static final int[] $SwitchMap$app$ui$ResultStatus;

    static {
        int[] map = new int[ResultStatus.values().length];
        try {
            map[ResultStatus.NO_MORE_RESULT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ResultStatus.NO_RESULT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$ResultStatus = map;
    }
}
