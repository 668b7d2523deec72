/*
 * Lookup table that maps each LoadState ordinal to a switch case number: LOADING 1, SUCCESS 2,
 * FAILED 3. Other constants keep 0, and a constant absent at runtime is left unmapped.
 */
package app.ui;

public final class LoadStateSwitchMap17 {
    public static final int[] $SwitchMap$app$ui$LoadState;

    static {
        int[] iArr = new int[LoadState.values().length];
        // constants missing at runtime are skipped
        try {
            iArr[LoadState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LoadState.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LoadState.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$LoadState = iArr;
    }
}
