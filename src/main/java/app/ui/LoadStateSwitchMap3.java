/*
 * Maps each ListLoadStatus ordinal to a case number for switch code: LOADING 1, EMPTY_RESULT 2,
 * SUCCESS 3, ERROR 4. Any other constant maps to 0.
 */
package app.ui;

public final class LoadStateSwitchMap3 {
    public static final int[] $SwitchMap$app$ui$ListLoadStatus;

    static {
        int[] map = new int[ListLoadStatus.values().length];
        // Each entry is guarded separately, so a constant missing at run time leaves only its own
        // slot at 0.
        try {
            map[ListLoadStatus.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ListLoadStatus.EMPTY_RESULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ListLoadStatus.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ListLoadStatus.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ListLoadStatus = map;
    }
}
