/*
 * Maps seven BroadcastDialogPage ordinals to case numbers 1 to 7, from FILTER_COMMENT at 1 to
 * DISMISS at 7, and unlisted pages read 0. Each entry is set inside its own try block, so a
 * NoSuchFieldError for a constant that is missing at runtime skips only that entry. Of the page
 * tables shown, only this one includes COMMUNITY_FLAGGED_FILTER and DISMISS.
 */
package app.ui;

public final class ModerationPageSwitchMap {

    public static final int[] $SwitchMap$app$ui$BroadcastDialogPage;

    static {
        int[] map = new int[BroadcastDialogPage.values().length];
        try {
            map[BroadcastDialogPage.FILTER_COMMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BroadcastDialogPage.COMMUNITY_FLAGGED_FILTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BroadcastDialogPage.ADD_BLOCK_KEYWORDS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BroadcastDialogPage.BLOCK_KEYWORDS_OPT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BroadcastDialogPage.MANAGE_MODERATOR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BroadcastDialogPage.EDIT_MODERATOR_PERMISSION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BroadcastDialogPage.DISMISS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$BroadcastDialogPage = map;
    }
}
