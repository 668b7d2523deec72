/*
 * Table indexed by RepostUnitType ordinal that numbers eleven action constants from 1 to 11 in a
 * fixed order, for example ACTION_UNKNOWN gives 3 and ACTION_SEND_MEDIA_MESSAGE gives 11.
 */
package app.ui;

public final class ExtendedActionSwitchMap {
    public static final int[] $SwitchMap$app$ui$RepostUnitType;

    static {
        // One slot per constant, so every ordinal can be looked up; constants not listed below
        // read 0.
        int[] iArr = new int[RepostUnitType.values().length];
        // Each assignment sits in its own try so that a constant absent at run time leaves only
        // its slot at 0 while the remaining entries are still filled in.
        try {
            iArr[RepostUnitType.ACTION_SEND_MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RepostUnitType.ACTION_SEND_STICKER_FROM_SEARCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RepostUnitType.ACTION_UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RepostUnitType.ACTION_ENTER_BACKGROUND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RepostUnitType.ACTION_BACK_PRESSED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RepostUnitType.ACTION_OTHER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RepostUnitType.ACTION_CLICK_BACKGROUND.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RepostUnitType.ACTION_SEND_QUICK_EMOJI.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RepostUnitType.ACTION_SEND_STICKER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RepostUnitType.ACTION_SEND_VOICE_MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RepostUnitType.ACTION_SEND_MEDIA_MESSAGE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$RepostUnitType = iArr;
    }
}
