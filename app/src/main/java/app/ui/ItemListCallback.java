/*
 * Contract for a list host: it owns the RecyclerView, creates and binds holders, hears when
 * holders attach and detach, and replaces or clears the items shown.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import kotlin.reflect.KClass;

public interface ItemListCallback {

    void onHolderAttached(RecyclerView.ViewHolder vh);

    void onHolderDetached(RecyclerView.ViewHolder vh);

    void attachRecyclerView(RecyclerView recyclerView);

    /**
     * The holder kind is chosen from the item's Kotlin class rather than from an int view type.
     */
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, KClass<? extends DiffItem> assemType);

    void bindItemAt(RecyclerView.ViewHolder vh, DiffItem item, int position);

    void bindItem(RecyclerView.ViewHolder vh, DiffItem item);

    void updateItems(List<? extends DiffItem> list);

    void clearItems();
}
