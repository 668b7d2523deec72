/*
 * Builds one table when the class loads, mapping each LiveRefreshMode ordinal to a case number:
 * none gives 1, single gives 2, double gives 3, and others give 0.
 */
package app.ui;

public final class LiveRefreshModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$LiveRefreshMode;

    static {
        int[] iArr = new int[LiveRefreshMode.values().length];
        // A missing constant throws NoSuchFieldError, which is caught so the remaining entries
        // still fill.
        try {
            iArr[LiveRefreshMode.NO_REFRESH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LiveRefreshMode.SINGLE_LIVE_REFRESH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LiveRefreshMode.DOUBLE_LIVE_REFRESH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$LiveRefreshMode = iArr;
    }
}
