/*
 * Builds a table indexed by LoadState ordinal in which LOADING gives 1, READY 2 and NOT_READY 3,
 * and any other constant stays 0.
 */
package app.ui;

public final class LoadStateSwitchMap6 {
    public static final int[] $SwitchMap$app$ui$LoadState = new int[LoadState.values().length];

    static {
        try { $SwitchMap$app$ui$LoadState[LoadState.LOADING.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$LoadState[LoadState.READY.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$LoadState[LoadState.NOT_READY.ordinal()] = 3; } catch (NoSuchFieldError ignored) {}
    }
}
