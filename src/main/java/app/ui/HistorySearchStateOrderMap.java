/*
 * Maps HistorySearchLoadState ordinals to case numbers in the order LOADING 1, INIT 2, SUCCESS 3,
 * NO_RESULT 4, FAIL 5, built once in the static block. Unlisted constants read 0, and each entry
 * has its own try, so one missing constant leaves only its slot at 0.
 */
package app.ui;

public final class HistorySearchStateOrderMap {
    public static final int[] $SwitchMap$app$ui$HistorySearchLoadState;

    static {
        int[] is = new int[HistorySearchLoadState.values().length];
        try {
            is[HistorySearchLoadState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[HistorySearchLoadState.INIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[HistorySearchLoadState.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[HistorySearchLoadState.NO_RESULT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[HistorySearchLoadState.FAIL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$HistorySearchLoadState = is;
    }
}
