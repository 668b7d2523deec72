/*
 * Static table that turns each BroadcastDialogPage ordinal into a case number from 1 to 13, for
 * switching on the page. Any page that is not listed keeps the default 0. The array is sized from
 * values().length, so it has exactly one slot for each constant present when the class
 * initializes, whatever order those constants have.
 */
package app.ui;

public final class AdminPageSwitchMap {

    public static final int[] $SwitchMap$app$ui$BroadcastDialogPage;

    static {
        int[] map = new int[BroadcastDialogPage.values().length];
        // Each entry sits in its own try block, so a NoSuchFieldError for a constant that is
        // absent at runtime skips only that entry and leaves its slot at 0. The remaining entries
        // are still filled.
        try {
            map[BroadcastDialogPage.GUIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BroadcastDialogPage.MODERATOR_LIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BroadcastDialogPage.TITLE_AND_COVER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BroadcastDialogPage.FILTER_COMMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BroadcastDialogPage.MANAGE_MODERATOR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BroadcastDialogPage.COMMENT_SETTING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BroadcastDialogPage.ADD_BLOCK_KEYWORDS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BroadcastDialogPage.BLOCK_KEYWORDS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BroadcastDialogPage.BLOCK_KEYWORDS_OPT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BroadcastDialogPage.TEMPORARY_MUTE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BroadcastDialogPage.EDIT_MODERATOR_PERMISSION.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BroadcastDialogPage.VIDEO_QUALITY.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BroadcastDialogPage.PREVIEW_RANK_SWITCH.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        // Assigned once after all entries are set. For example, MODERATOR_LIST reads 2 at whatever
        // index its ordinal falls.
        $SwitchMap$app$ui$BroadcastDialogPage = map;
    }
}
