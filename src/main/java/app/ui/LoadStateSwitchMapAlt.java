/*
 * Lookup table for LoadState ordinals with a numbering unlike LoadStateSwitchMap17: LOADING 1,
 * FAILED 2, SUCCESS 3. Switches that read it must use these case numbers, and unmapped constants
 * read 0.
 */
package app.ui;

public final class LoadStateSwitchMapAlt {
    public static final int[] $SwitchMap$app$ui$LoadState;

    static {
        int[] iArr = new int[LoadState.values().length];
        // constants missing at runtime are skipped
        try {
            iArr[LoadState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LoadState.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LoadState.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$LoadState = iArr;
    }
}
