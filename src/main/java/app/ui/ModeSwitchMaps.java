/*
 * Builds two ordinal tables. Scene types MULTI_GUEST, INTERACT and ACTIVITY map to 1, 2 and 3.
 * List update modes REPLACE and APPEND map to 1 and 2.
 */
package app.ui;

public final class ModeSwitchMaps {
    public static final int[] $SwitchMap$app$ui$PlaybookSceneType;
    public static final int[] $SwitchMap$app$ui$ListUpdateMode;

    static {
        // Each array is sized to the enum's full constant count, so any unlisted constant reads as
        // 0.
        int[] iArr = new int[PlaybookSceneType.values().length];
        // A constant missing at runtime raises NoSuchFieldError, which is caught so its slot stays
        // 0.
        try {
            iArr[PlaybookSceneType.MULTI_GUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PlaybookSceneType.INTERACT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PlaybookSceneType.ACTIVITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PlaybookSceneType = iArr;
        int[] iArr2 = new int[ListUpdateMode.values().length];
        try {
            iArr2[ListUpdateMode.REPLACE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ListUpdateMode.APPEND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ListUpdateMode = iArr2;
    }
}
