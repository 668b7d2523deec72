/*
 * Base adapter that hands each bind to the typed view holder's own bind, passing the holder's
 * current adapter position. When a view is detached it releases the holder, and by default that
 * calls the holder's recycle.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EoyBaseAdapter<D, VH extends EoyBaseViewHolder<D>> extends BaseAdapter {
    public EoyBaseAdapter() {
        super();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final Object item) {
        EoyBaseViewHolder holder = (EoyBaseViewHolder)viewHolder;
        holder.bind(holder.getAdapterPosition(), item);
    }

    @Override
    public void onViewDetached(final RecyclerView.ViewHolder viewHolder) {
        this.releaseHolder((VH)viewHolder);
    }

    public void releaseHolder(final VH holder) {
        holder.recycle();
    }
}
