/*
 * Grid span sizes for the emoji panel: type 3 rows take recentLimit spans, which equals the column
 * count, and every other cell takes one.
 */
package app.ui;

public final class EmojiSpanSizeLookup extends SpanSizeBase {
    public final EmojiPanel panel;

    // Title rows span the whole grid width
    @Override
    public final int getSpanSize(int i) {
        if (this.panel.adapter.getItemViewType(i) == 3) {
            return this.panel.recentLimit;
        }
        return 1;
    }

    public EmojiSpanSizeLookup(EmojiPanel emojiPanel) {
        this.panel = emojiPanel;
    }
}
