/*
 * Maps four BroadcastDialogPage ordinals to case numbers 1 to 4, from FILTER_COMMENT at 1 to
 * EDIT_MODERATOR_PERMISSION at 4, and every other page stays 0. Each entry is guarded, so a
 * constant absent at runtime only leaves its own slot at 0.
 */
package app.ui;

public final class BroadcastPageSwitchMap {

    public static final int[] $SwitchMap$app$ui$BroadcastDialogPage;

    static {
        int[] map = new int[BroadcastDialogPage.values().length];
        try {
            map[BroadcastDialogPage.FILTER_COMMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BroadcastDialogPage.BLOCK_KEYWORDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BroadcastDialogPage.MANAGE_MODERATOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BroadcastDialogPage.EDIT_MODERATOR_PERMISSION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$BroadcastDialogPage = map;
    }
}
