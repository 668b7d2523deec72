/*
 * Holds two lookup tables mapping enum ordinals to fixed case numbers: PanelMode2 with CONTENT 1
 * and ERROR 2, and ClipError with NO_AVAILABLE_CLIPS 1, NO_INTERNET 2 and SOMETHING_WENT_WRONG 3.
 * Switches that use these tables depend on the case numbers, not on declaration order.
 */
package app.ui;

public final class ContentErrorSwitchMap {
    public static final int[] $SwitchMap$app$ui$PanelMode2;
    public static final int[] $SwitchMap$app$ui$ClipError;

    static {
        // Sized by the enum's value count, so any ordinal indexes safely; slots left unset read 0.
        int[] iArr = new int[PanelMode2.values().length];
        // Each entry is guarded on its own; a NoSuchFieldError leaves only that slot at 0.
        try {
            iArr[PanelMode2.CONTENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PanelMode2.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PanelMode2 = iArr;
        // This table is built separately from ClipErrorSwitchMap's but assigns the same numbers.
        int[] iArr2 = new int[ClipError.values().length];
        try {
            iArr2[ClipError.NO_AVAILABLE_CLIPS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ClipError.NO_INTERNET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ClipError.SOMETHING_WENT_WRONG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ClipError = iArr2;
    }
}
