/*
 * Base RecyclerView adapter that keeps its rows in a public list. getItem reads through
 * ListProtector, getItemCount reports the list size, and setItems replaces the whole contents.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public abstract class DataListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final T getItem(int position) {
        return ListProtector.get(items, position);
    }
    /**
     * Clears and then copies, so a null argument leaves the list empty. It sends no change
     * notification, so callers must send one.
     */
    public final void setItems(List<? extends T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public final List<T> getData() {
        return new ArrayList<>(items);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final List<T> items = new ArrayList<>();
}
