/*
 * Passes RecyclerView lifecycle events from the base adapter on to CountdownViewHolder2 holders.
 * Subclasses only supply holders and data. Binding hands the holder its current adapter position
 * along with the item.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CountdownAdapter<D, VH extends CountdownViewHolder2<D>> extends BaseAdapter {

    @Override
    public void onDetached(RecyclerView.ViewHolder viewHolder) {
        ((CountdownViewHolder2) viewHolder).onViewDetachedFromWindow();
    }

    @Override
    public void onRecycled(RecyclerView.ViewHolder viewHolder) {
        ((CountdownViewHolder2) viewHolder).onRecycle();
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, Object data) {
        // The raw cast throws ClassCastException if a holder of any other type reaches this
        // adapter.
        CountdownViewHolder2 holder = (CountdownViewHolder2) viewHolder;
        int position = holder.getAdapterPosition();
        holder.bindItem(position, data);
    }
}
