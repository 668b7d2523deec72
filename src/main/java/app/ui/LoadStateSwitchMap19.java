/*
 * Fills a static table, once at class initialization, that maps each FetchStatus ordinal to a case
 * number: LOADING 1, ERROR 2, SUCCESS 3.
 */
package app.ui;

/** Ordinal lookup table for switches over {@link FetchStatus}. */
public final class LoadStateSwitchMap19 {
    public static final int[] $SwitchMap$app$ui$FetchStatus;

    static {
        // Sized from values(); a constant missing at run time keeps its slot at 0.
        int[] ordinals = new int[FetchStatus.values().length];
        try {
            ordinals[FetchStatus.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FetchStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FetchStatus.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$FetchStatus = ordinals;
    }
}
