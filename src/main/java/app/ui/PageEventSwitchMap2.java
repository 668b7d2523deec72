/*
 * Holds one table mapping each DraftEvent ordinal to a case number for switch statements, from 1
 * for PAGE_INIT through 7 for DELETE_POST. Any constant not listed stays 0.
 */
package app.ui;

public final class PageEventSwitchMap2 {
    public static final int[] $SwitchMap$X$DraftEvent;

    static {
        int[] iArr = new int[DraftEvent.values().length];
        // Each store catches NoSuchFieldError, so a constant absent at run time loses only its own
        // entry and the rest of the table still fills.
        try {
            iArr[DraftEvent.PAGE_INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DraftEvent.PULL_TO_REFRESH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DraftEvent.VISIBILITY_CHANGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DraftEvent.CLICK_PUBLISH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DraftEvent.DRAFT_SAVED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DraftEvent.DRAFT_DELETED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DraftEvent.DELETE_POST.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$DraftEvent = iArr;
    }
}
