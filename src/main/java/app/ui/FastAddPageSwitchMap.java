/*
 * Maps FAST_ADD_BLOCK_KEYWORDS to 1 and BLOCK_KEYWORDS to 2 by ordinal and leaves every other page
 * at 0; FastAddBlockPageSwitcher switches on these numbers.
 */
package app.ui;

public final class FastAddPageSwitchMap {

    public static final int[] $SwitchMap$app$ui$BroadcastDialogPage;

    static {
        int[] map = new int[BroadcastDialogPage.values().length];
        try {
            map[BroadcastDialogPage.FAST_ADD_BLOCK_KEYWORDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BroadcastDialogPage.BLOCK_KEYWORDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$BroadcastDialogPage = map;
    }
}
