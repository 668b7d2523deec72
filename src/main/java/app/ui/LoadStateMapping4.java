/*
 * Fills the table once, at class load: LOADING maps to 1, ERROR to 2 and LOADED to 3, and every
 * other ordinal stays 0. Each catch skips a constant absent at run time and keeps the rest.
 */
package app.ui;

/** Switch table mapping {@link LoadState} ordinals to case indices. */
public final class LoadStateMapping4 {
    public static final int[] $SwitchMap$app$ui$LoadState;

    static {
        int[] ordinals = new int[LoadState.values().length];
        try {
            ordinals[LoadState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoadState.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoadState.LOADED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LoadState = ordinals;
    }
}
