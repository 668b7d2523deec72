/*
 * Maps LoadState37 ordinals to switch case numbers: Loading to 1, Retry to 2, any other constant
 * to 0.
 */
package app.ui;

public final class LoadStateSwitchMap9 {
    public static final int[] $SwitchMap$app$ui$LoadState37;

    static {
        int[] ordinals = new int[LoadState37.values().length];
        // Each entry is guarded separately, so a constant absent at runtime leaves only its own
        // slot at 0.
        try {
            ordinals[LoadState37.Loading.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime.
        }
        try {
            ordinals[LoadState37.Retry.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime.
        }
        $SwitchMap$app$ui$LoadState37 = ordinals;
    }
}
