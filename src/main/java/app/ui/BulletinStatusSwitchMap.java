/*
 * Translates BulletinEmojiSelectDataLoadStatus constants into small case numbers for switch
 * statements, using an array indexed by each constant's ordinal.
 */
package app.ui;

public final class BulletinStatusSwitchMap {

    public static final int[] $SwitchMap$app$ui$BulletinEmojiSelectDataLoadStatus;

    static {
        // The array is sized to the enum's current constant count, and any constant not set below
        // stays 0, which matches no case.
        int[] iArr = new int[BulletinEmojiSelectDataLoadStatus.values().length];
        // Each assignment sits in its own try, so a constant missing at run time
        // (NoSuchFieldError) skips only its own slot; for example, LOADING's ordinal slot still
        // gets 1 even if ERROR is gone.
        try {
            iArr[BulletinEmojiSelectDataLoadStatus.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BulletinEmojiSelectDataLoadStatus.EMPTY_RESULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BulletinEmojiSelectDataLoadStatus.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BulletinEmojiSelectDataLoadStatus.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The mapping is LOADING 1, EMPTY_RESULT 2, SUCCESS 3, ERROR 4.
        $SwitchMap$app$ui$BulletinEmojiSelectDataLoadStatus = iArr;
    }
}
