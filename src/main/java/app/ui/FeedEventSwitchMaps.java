/*
 * Builds lookup tables that turn enum ordinals into case numbers starting at 1, which switch
 * statements can branch on. The first table covers the RefreshTrigger constants and is stored in
 * the field named for LoadTrigger. The second covers the CardAction2 constants. Any constant not
 * listed keeps the array default of 0.
 */
package app.ui;

public final class FeedEventSwitchMaps {
    public static final int[] $SwitchMap$X$LoadTrigger;

    public static final int[] $SwitchMap$X$CardAction2;

    static {
        LoadTrigger.values();
        // The array is sized from values(), so every ordinal has a slot; for example,
        // PULL_REFRESH's slot gets 1 and USER_INTERACTION's slot gets 7.
        int[] iArr = new int[RefreshTrigger.values().length];
        try {
            // Each store has its own NoSuchFieldError guard. If a listed constant is absent at run
            // time, only that entry is skipped and the class still initializes.
            iArr[RefreshTrigger.PULL_REFRESH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RefreshTrigger.VISIBILITY_CHANGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RefreshTrigger.CLICK_PUBLISH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RefreshTrigger.DELETE_POST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RefreshTrigger.DRAFT_SAVED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RefreshTrigger.DRAFT_DELETED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RefreshTrigger.USER_INTERACTION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$LoadTrigger = iArr;
        // Here SHOW through DISLIKE receive 1 through 6, in the order listed.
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
        try {
            iArr2[CardAction2.PUBLISH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[CardAction2.FLAG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[CardAction2.DISLIKE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$CardAction2 = iArr2;
    }
}
