/*
 * Supplies prefetched result holders by calling createResultViewHolder on the manager's factory
 * with the manager's container, both read at each creation.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 结果预加载 ViewHolderPool
 */
public final class ResultPrefetchPool extends ViewHolderPrefetchPool {

    public final SugViewHolderManager holderManager;

    public ResultPrefetchPool(SugViewHolderManager holderManager) {
        this.holderManager = holderManager;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder() {
        return this.holderManager.factory.createResultViewHolder(holderManager.container);
    }

}
