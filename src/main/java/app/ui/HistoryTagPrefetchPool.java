/*
 * Supplies prefetched history-tag holders by calling createHistoryViewHolder on the manager's
 * factory with the manager's container, both read at each creation rather than stored here.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 历史标签预加载 ViewHolderPool
 */
public final class HistoryTagPrefetchPool extends ViewHolderPrefetchPool {

    public final SugViewHolderManager holderManager;

    public HistoryTagPrefetchPool(SugViewHolderManager holderManager) {
        this.holderManager = holderManager;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder() {
        return this.holderManager.factory.createHistoryViewHolder(holderManager.container);
    }

}
