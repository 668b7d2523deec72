/*
 * Builds two ordinal tables. Page types DETAIL, POLYMERIZATION, GO_LIVE_ANCHOR_LIST and
 * FAVORITE_LIST map to 1 through 4. Scene types ACTIVITY, MULTI_GUEST and INTERACT map to 1
 * through 3.
 */
package app.ui;

public final class PlaybookSwitchMaps {
    public static final int[] $SwitchMap$app$ui$PlaybookPageType;
    public static final int[] $SwitchMap$app$ui$PlaybookSceneType;

    static {
        int[] iArr = new int[PlaybookPageType.values().length];
        // A NoSuchFieldError for a missing constant is caught, leaving its slot 0, which matches
        // no case.
        try {
            iArr[PlaybookPageType.DETAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PlaybookPageType.POLYMERIZATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PlaybookPageType.GO_LIVE_ANCHOR_LIST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PlaybookPageType.FAVORITE_LIST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PlaybookPageType = iArr;
        // This scene numbering differs from the other scene tables, where MULTI_GUEST is 1. Each
        // table is only valid with the switch that reads it.
        int[] iArr2 = new int[PlaybookSceneType.values().length];
        try {
            iArr2[PlaybookSceneType.ACTIVITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[PlaybookSceneType.MULTI_GUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[PlaybookSceneType.INTERACT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PlaybookSceneType = iArr2;
    }
}
