/*
 * Wraps the adapter so a dismissing view holder can clear its extra entry and notify the removal.
 */
package app.ui;

public final class EmojiPanelAdapterRef implements DismissListener {
    public final EmojiPanelAdapter adapter;
    public EmojiPanelAdapterRef(EmojiPanelAdapter emojiPanelAdapter) {
        this.adapter = emojiPanelAdapter;
    }
}
