/*
 * Maps LoadStatus ordinals to dense case numbers 1 to 4 for a switch; any other status keeps 0.
 */
package app.ui;

/**
 * Switch map from {@link LoadStatus} constants to case indices.
 */
public final class LoadStateSwitchMap13 {
    public static final int[] $SwitchMap$app$ui$LoadStatus;

    static {
        int[] map = new int[LoadStatus.values().length];
        // Each entry sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError only for that entry and the remaining entries still map.
        try {
            map[LoadStatus.LOADED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadStatus.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadStatus.ERROR_PAYWALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadStatus.ERROR_FULL_FETCH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LoadStatus = map;
    }
}
