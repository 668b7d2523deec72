/*
 * Emoji entry data for the comment panel; previewEmoji matches recent entries and is logged on
 * click.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public class EmojiItem extends BaseEmojiItem {
    public String previewEmoji;
    /**
     * When true, EmojiPanel.bind logs the click position as under_operation_button instead of
     * emoji_panel.
     */
    public boolean recentlyUsed;
    public String miniSupportSysVersion;
    public int businessType = 4;
    public List<String> emojiList = new ArrayList();

    public EmojiItem() {
        this.recentlyUsed = false;
    }
}
