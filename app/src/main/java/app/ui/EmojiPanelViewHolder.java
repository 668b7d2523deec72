/*
 * Holds the views of the inflated emoji panel; EmojiPanelInflateListener fills every field except
 * the static defaultText.
 */
package app.ui;

import android.view.View;

public final class EmojiPanelViewHolder {
    public View bodyView;
    public static String defaultText = "";
    public View emojiButton;
    public View emoteButton;
    public View atButton;
    public View closeButton;
    public View header;
    public SearchEditText searchEdit;
}
