/*
 * Emoji list holder that ignores the position on bind. It hands a listener pairing itself and the
 * item to ViewUtils5 with the item view, and setPayload stores the panel.
 */
package app.ui;

import listeners.PairActionListener;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class EmojiItemViewHolder extends BaseBindingViewHolder<EmojiItem> {
    /**
     * Null until setPayload is called.
     */
    public PanelConfig boundData;

    public EmojiItemViewHolder(View view) {
        super(view);
        // the looked-up view is not kept
        view.findViewById(R.id.glf);
    }

    @Override // app.ui.BaseBindingViewHolder
    public final void bind(final EmojiItem emojiItem, int i) {
        View view = this.itemView;
        ViewUtils5.post(new PairActionListener(this, emojiItem, 46), view);
    }

    @Override // app.ui.BaseBindingViewHolder
    public final void setPayload(EmojiPanel emojiPanel) {
        this.boundData = emojiPanel;
    }
}
