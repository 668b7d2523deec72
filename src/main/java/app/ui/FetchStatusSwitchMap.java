/*
 * Builds a table indexed by FetchStatus ordinal in which SUCCEED gives 1, FAILED 2 and LOADING 3,
 * while any other constant keeps 0.
 */
package app.ui;

public final class FetchStatusSwitchMap {
    public static final int[] $SwitchMap$app$ui$FetchStatus = new int[FetchStatus.values().length];

    static {
        try { $SwitchMap$app$ui$FetchStatus[FetchStatus.SUCCEED.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$FetchStatus[FetchStatus.FAILED.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$FetchStatus[FetchStatus.LOADING.ordinal()] = 3; } catch (NoSuchFieldError ignored) {}
    }
}
