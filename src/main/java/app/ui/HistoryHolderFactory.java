/*
 * Holder factory that builds each view holder by asking its owner's adapter to create one for the
 * owner's parent view group.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class HistoryHolderFactory extends HolderFactoryBase {
    public final HistoryPreparatorImpl owner;

    public HistoryHolderFactory(HistoryPreparatorImpl owner) {
        this.owner = owner;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder() {
        HistoryPreparatorImpl o = owner;
        return o.adapter.createHolder(o.parent);
    }
}
