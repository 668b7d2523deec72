/*
 * Built once on class load, this lookup table maps CreateAllowState ordinals to fixed case
 * numbers: ALLOW 1, BLOCK_DAILY_QUOTA 2, BLOCK_CONCURRENT_RESOURCE 3.
 */
package app.ui;

public final class CreateAllowSwitchMap {
    public static final int[] $SwitchMap$app$ui$CreateAllowState;

    static {
        // The array is sized by the enum's value count, so every ordinal is a valid index, and
        // unset slots stay 0.
        int[] iArr = new int[CreateAllowState.values().length];
        try {
            // Each assignment is guarded on its own, so a NoSuchFieldError leaves only that slot
            // at 0.
            iArr[CreateAllowState.ALLOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CreateAllowState.BLOCK_DAILY_QUOTA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CreateAllowState.BLOCK_CONCURRENT_RESOURCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The ClipError calls below store nothing in any field.
        $SwitchMap$app$ui$CreateAllowState = iArr;
        ClipError.values();
        try {
            ClipError.NO_AVAILABLE_CLIPS.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            ClipError.NO_INTERNET.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            ClipError.SOMETHING_WENT_WRONG.ordinal();
        } catch (NoSuchFieldError e) {}
    }
}
