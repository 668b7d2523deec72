package app.ui;

/**
 * Switch map from the loading and full fetch error {@link LoadStatus} constants to case indices.
 */
public final class LoadingErrorSwitchMap {
    public static final int[] $SwitchMap$app$ui$LoadStatus;

    static {
        // Only LOADING and ERROR_FULL_FETCH get case numbers; every other status stays 0 and takes
        // the default branch.
        int[] map = new int[LoadStatus.values().length];
        try {
            map[LoadStatus.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadStatus.ERROR_FULL_FETCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LoadStatus = map;
    }
}
