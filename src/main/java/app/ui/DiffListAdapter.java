/*
 * Adapter that keeps its items in one list. setData replaces that list and dispatches the computed
 * difference, so only the changed rows update. Subclasses define item identity and content
 * equality, and binding passes each position's item to a BindingViewHolder2.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter with diff internal
 */
public abstract class DiffListAdapter<ITEM> extends RecyclerAdapter {

    public final ArrayList<ITEM> items = new ArrayList<>();

    public final void setData(List<? extends ITEM> newItems) {
        List<ITEM> localItems = ListUtils17.toList(items);
        items.clear();
        items.addAll(newItems);
        // The diff is dispatched after items already holds the new data, so getItemCount matches
        // the new list when the updates arrive.
        DiffCalculator.calculateDiff(new DiffCallback2(localItems, newItems, this), false).dispatchUpdatesTo(this);
    }

    /**
     * Used by DiffCallback2 to match an old item with a new one; areContentsTheSame then decides
     * whether a matched row needs rebinding.
     */
    public abstract boolean areItemsTheSame(ITEM localItem, ITEM newItem);

    public abstract boolean areContentsTheSame(ITEM localItem, ITEM newItem);

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Every holder this adapter binds must extend BindingViewHolder2, or the cast fails.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BindingViewHolder2) holder).bindItem(position, ListUtils17.getOrNull(position, items));
    }
}
