/*
 * Base RecyclerView adapter whose items live in an AdapterList: submitList forwards there, and
 * getItemCount and getItem read its current list. The constructor routes list updates back to this
 * adapter through a ListUpdateWrapper.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ListAdapterBase3<T, VH extends RecyclerView.ViewHolder> extends RecyclerAdapter<VH> {
    public final AdapterList<T> differ;

    @Override
    public int getItemCount() {
        return this.differ.currentList.size();
    }

    public ListAdapterBase3(ItemComparator<T> itemComparator) {
        ListChangeListener4 listChangeListener4 = new ListChangeListener4(this);
        ListUpdateWrapper listUpdateWrapper = new ListUpdateWrapper(this);
        AsyncConfig asyncConfig = new AsyncConfig(itemComparator);
        // The differ's listener list, always created as a CopyOnWriteArrayList, gets the change
        // listener right after this construction.
        this.differ = new AdapterList<>(listUpdateWrapper, asyncConfig.build());
        ((CopyOnWriteArrayList) this.differ.listeners).add(listChangeListener4);
    }

    public final T getItem(int i) {
        return (T) ListProtector.get(this.differ.currentList, i);
    }

    public void submitList(List<T> list) {
        this.differ.submitList(list, null);
    }

    public final void submitList(List<T> list, Runnable runnable) {
        this.differ.submitList(list, runnable);
    }
}
