/*
 * Click callback for one word cell. It keeps the word, its view holder and its tracking params,
 * and on click passes them to ClickSearchWordDispatcher.handleWordClick with the holder's item
 * view and that view's context.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.ClickSearchWord;

public final class ClickSearchWordActionHandler implements ExposureCallback2 {
    public ClickSearchWordActionHandler(ClickSearchWord word, ClickSearchWordViewHolder viewHolder, ItemMobParam params) {
        this.word = word;
        this.viewHolder = viewHolder;
        this.params = params;
    }

    @Override
    public void onClick() {
        ClickSearchWordDispatcher.handleWordClick(word, viewHolder.itemView, viewHolder.itemView.getContext(), params);
    }

    public final ItemMobParam params;
    public final ClickSearchWord word;
    public final ClickSearchWordViewHolder viewHolder;
}
