/*
 * Supplies prefetched interest-point holders by calling createInterestViewHolder on the manager's
 * factory with the manager's container, both read at each creation.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 兴趣点预加载 ViewHolderPool
 */
public final class InterestPointPrefetchPool extends ViewHolderPrefetchPool {

    public final SugViewHolderManager holderManager;

    public InterestPointPrefetchPool(SugViewHolderManager holderManager) {
        this.holderManager = holderManager;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder() {
        return this.holderManager.factory.createInterestViewHolder(holderManager.container);
    }

}
