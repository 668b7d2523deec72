/*
 * Builds one table when the class loads, mapping each BytesyncMode ordinal to a case number:
 * disabled gives 1, delayed gives 2, immediately gives 3, and any other constant gives 0.
 */
package app.ui;

public final class BytesyncModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$BytesyncMode;

    static {
        int[] iArr = new int[BytesyncMode.values().length];
        // A constant that is missing at run time throws NoSuchFieldError, which is caught so the
        // remaining entries still fill.
        try {
            iArr[BytesyncMode.HANDLE_BYTESYNC_DISABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[BytesyncMode.HANDLE_BYTESYNC_DELAYED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[BytesyncMode.HANDLE_BYTESYNC_IMMEDIATELY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$BytesyncMode = iArr;
    }
}
