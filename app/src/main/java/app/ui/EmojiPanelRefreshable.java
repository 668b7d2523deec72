/*
 * Declares refreshEmojiPanel(), which QuickEmojiPanelActions.refresh calls on a host fragment.
 */
package app.ui;

public interface EmojiPanelRefreshable {
    void refreshEmojiPanel();
}
