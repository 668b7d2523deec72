/*
 * Maps each CardEvent ordinal to a dense case number from 1 to 11, for switches over CardEvent.
 * Constants that are not listed keep the default 0, and a switch over this table treats them as
 * matching no case.
 */
package app.ui;

public final class FinishEventSwitchMap {
    public static final int[] $SwitchMap$app$ui$CardEvent;

    static {
        // The array is sized from the enum as it exists at run time, so every ordinal is a valid
        // index.
        int[] iArr = new int[CardEvent.values().length];
        // Each assignment has its own try block. A constant that is absent at run time then only
        // skips its own entry instead of failing class initialization.
        try {
            iArr[CardEvent.LIVE_FINISH_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CardEvent.FINISH_WIDGET_MOCK_LOADED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CardEvent.FINISH_WIDGET_REAL_LOADED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CardEvent.BLUR_FRAME_BITMAP_READY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CardEvent.FINISH_WIDGET_DATA_READY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CardEvent.LIVE_EVENT_INFO_READY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CardEvent.FINISH_CARD_START_ANIM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CardEvent.FINISH_CARD_ANIM_END.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CardEvent.DISMISS_CARD_START.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CardEvent.CARD_DISMISSED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CardEvent.FINISH_SESSION_RESET.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$CardEvent = iArr;
    }
}
