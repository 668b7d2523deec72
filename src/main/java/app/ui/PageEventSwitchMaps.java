/*
 * Builds two ordinal-to-case tables. DraftEvent ordinals map to 1 through 7 in the order listed.
 * In the CardAction2 table, only SHOW, CLICK and CLOSE get 1, 2 and 3. Every other CardAction2
 * constant, such as PUBLISH, keeps the array default of 0, so a switch using this table matches
 * none of its numbered cases for it.
 */
package app.ui;

public final class PageEventSwitchMaps {
    public static final int[] $SwitchMap$X$DraftEvent;

    public static final int[] $SwitchMap$X$CardAction2;

    static {
        int[] iArr = new int[DraftEvent.values().length];
        // Each store sits in its own try block, so a constant that is absent at run time loses
        // only its own entry.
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
        // The array is sized from values(), so it has a slot for every CardAction2 constant, even
        // those left at 0.
        int[] iArr2 = new int[CardAction2.values().length];
        try {
            iArr2[CardAction2.SHOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[CardAction2.CLICK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[CardAction2.CLOSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$CardAction2 = iArr2;
    }
}
