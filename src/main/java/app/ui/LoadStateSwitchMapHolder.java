/*
 * Builds a lookup from LoadState ordinal to case number: NONE 1, LOADING 2, ERROR 3, SUCCESS 4,
 * with any other constant left at 0.
 */
package app.ui;

public final class LoadStateSwitchMapHolder {
    public static final int[] $SwitchMap$app$ui$LoadState;

    static {
        int[] iArr = new int[LoadState.values().length];
        // Each entry has its own try, so a missing constant skips only that entry.
        try {
            iArr[LoadState.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[LoadState.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[LoadState.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[LoadState.SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LoadState = iArr;
    }
}
