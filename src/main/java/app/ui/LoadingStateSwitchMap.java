/*
 * Maps LoadingState ordinals to switch case numbers. Only LOADING is mapped, to 1; every other
 * constant keeps the default 0.
 */
package app.ui;

public final class LoadingStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$LoadingState;

    static {
        int[] mapping = new int[LoadingState.values().length];
        try {
            mapping[LoadingState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime, leave unmapped
        }
        $SwitchMap$app$ui$LoadingState = mapping;
    }
}
