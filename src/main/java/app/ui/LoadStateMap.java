/*
 * Maps LoadState ordinals to case numbers, with LOADING as 1 and RETRY as 2, while all other
 * states stay 0.
 */
package app.ui;

public final class LoadStateMap {
    // Switch case indices by LoadState ordinal
    public static final int[] $SwitchMap$app$ui$LoadState;

    static {
        int[] map = new int[LoadState.values().length];
        try {
            map[LoadState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[LoadState.RETRY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$LoadState = map;
    }
}
