/*
 * Lookup table from HistorySearchLoadState ordinals to case numbers: SUCCESS 1, NO_RESULT 2, FAIL
 * 3, LOADING 4. INIT is unlisted and reads 0, and a constant missing at run time is skipped by its
 * catch.
 */
package app.ui;

public final class HistorySearchStateMap {
    public static final int[] $SwitchMap$app$ui$HistorySearchLoadState;

    static {
        int[] is = new int[HistorySearchLoadState.values().length];
        try {
            is[HistorySearchLoadState.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[HistorySearchLoadState.NO_RESULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[HistorySearchLoadState.FAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[HistorySearchLoadState.LOADING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$HistorySearchLoadState = is;
    }
}
