/*
 * Builds a switch table from ListLoadState ordinals to case numbers 1 through 6. It covers first
 * loading, loading more, complete, empty, first refresh error and load-more error.
 */
package app.ui;

// Ordinal lookup table for switches over ListLoadState
public final class ListLoadSwitchMapB {
    public static final int[] $SwitchMap$app$ui$ListLoadState;

    static {
        // The array has one slot per ListLoadState constant. Any constant not assigned below keeps
        // 0. A constant absent at run time is skipped by its NoSuchFieldError guard, so the other
        // entries are still set.
        int[] ordinals = new int[ListLoadState.values().length];
        try {
            ordinals[ListLoadState.MUF_LIST_FIRST_LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[ListLoadState.MUF_LIST_LOADING_MORE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[ListLoadState.MUF_LIST_COMPLETE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[ListLoadState.MUF_LIST_EMPTY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[ListLoadState.FIRST_REFRESH_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[ListLoadState.LOAD_MORE_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$ui$ListLoadState = ordinals;
    }
}
