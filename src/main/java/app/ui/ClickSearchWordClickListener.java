/*
 * Click callback tied to a search cell. It reads the cell's current SearchCsItemData at click time
 * and, when that data has a word, dispatches the word with the cell's item view, its context and
 * the item's tracking params.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.ClickSearchWord;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.core.ui.opt.SearchCSItemCell;

public final class ClickSearchWordClickListener implements ExposureCallback2 {

    public ClickSearchWordClickListener(SearchCSItemCell cell) {
        this.cell = cell;
    }

    @Override
    public void onClick() {
        SearchCsItemData data = (SearchCsItemData) cell.getItem();
        if (data != null) {
            ClickSearchWord word = data.csWord;
            if (word != null) {
                // The item is read again for the params; if it has become null by then, params are
                // passed as null.
                SearchCsItemData current = (SearchCsItemData) cell.getItem();
                ClickSearchWordDispatcher.handleWordClick(word, cell.itemView, cell.itemView.getContext(), current != null ? current.itemMobParam : null);
            }
        }
    }

    public final SearchCSItemCell cell;
}
