/*
 * Builds one table when the class loads, mapping each DialogType ordinal to a case number:
 * NETWORK_MOBILE_DIALOG gives 1, VIDEO_CLEAR_DIALOG gives 2, and others give 0.
 */
package app.ui;

public final class DialogTypeSwitchMap  {
    public static final int[] $SwitchMap$app$ui$DialogType;

    static {
        int[] iArr = new int[DialogType.values().length];
        try {
            iArr[DialogType.NETWORK_MOBILE_DIALOG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DialogType.VIDEO_CLEAR_DIALOG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$DialogType = iArr;
    }
}
