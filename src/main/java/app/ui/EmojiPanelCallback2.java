/*
 * Callback for emoji clicks on a feed item and for panel dismissal.
 */
package app.ui;

public interface EmojiPanelCallback2 {
    void onEmojiClicked(FeedItemData feedItemData, String str);

    void onPanelDismissed();
}
