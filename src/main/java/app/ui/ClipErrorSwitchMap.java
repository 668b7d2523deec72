/*
 * Built once on class load, this lookup table maps each ClipError ordinal to a fixed case number:
 * NO_AVAILABLE_CLIPS 1, NO_INTERNET 2, SOMETHING_WENT_WRONG 3.
 */
package app.ui;

public final class ClipErrorSwitchMap {
    public static final int[] $SwitchMap$app$ui$ClipError;

    static {
        // The array is sized by values().length, so every ordinal has a slot, and unassigned slots
        // stay 0.
        int[] iArr = new int[ClipError.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for one constant skips only that
        // entry.
        try {
            iArr[ClipError.NO_AVAILABLE_CLIPS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ClipError.NO_INTERNET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ClipError.SOMETHING_WENT_WRONG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ClipError = iArr;
    }
}
