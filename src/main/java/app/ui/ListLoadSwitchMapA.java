/*
 * Builds a switch table over ListLoadState ordinals: MUF_LIST_LOADING_MORE gives 1 and
 * MUF_LIST_COMPLETE gives 2. All other states stay 0.
 */
package app.ui;

// Ordinal lookup table for switches over ListLoadState
public final class ListLoadSwitchMapA {
    public static final int[] $SwitchMap$app$ui$ListLoadState;

    static {
        int[] ordinals = new int[ListLoadState.values().length];
        try {
            ordinals[ListLoadState.MUF_LIST_LOADING_MORE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[ListLoadState.MUF_LIST_COMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$ui$ListLoadState = ordinals;
    }
}
