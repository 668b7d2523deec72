/*
 * Maps LoadState ordinals to cases, LOADING to 1 and SUCCESS to 2; any other state reads 0 and
 * matches no case.
 */
package app.ui;

public final class LoadStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$LoadState;

    static {
        int[] map = new int[LoadState.values().length];
        try {
            map[LoadState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadState.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LoadState = map;
    }
}
