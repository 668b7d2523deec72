/*
 * Holds the list a RecyclerView adapter shows and turns each submitted list into update
 * notifications. submitList compares the new list with the previous one: the same reference does
 * nothing, null clears, a first list inserts everything, and any other case hands both lists to a
 * DiffRunnable on the config's executor. After each direct change, listeners in a copy-on-write
 * list are told first, then the caller's runnable runs.
 */
package app.ui;

import lambda.DiffRunnable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class AdapterList<T> {
    public static final MainThreadExecutor15 IMMEDIATE = new MainThreadExecutor15();
    public final DiffConfig3<T> config;
    public List<T> currentList;
    public final List<ListChangedCallback<T>> listeners;
    public final Executor mainThreadExecutor;
    /**
     * Bumped on every submitList call, including no-op ones; the new value is passed to
     * DiffRunnable as its generation.
     */
    public int maxScheduledGeneration;
    /**
     * The exact list instance last submitted, kept for identity checks; currentList is an
     * unmodifiable view of it, or empty.
     */
    public List<T> oldList;
    public final ListUpdateTarget updateCallback;

    public AdapterList(RecyclerAdapter recyclerAdapter, ItemComparator<T> itemComparator) {
        this(new ListUpdateWrapper(recyclerAdapter), new AsyncConfig(itemComparator).build());
    }

    public AdapterList(ListUpdateWrapper listUpdateWrapper, DiffConfig3<T> diffConfig3) {
        this.listeners = new CopyOnWriteArrayList();
        this.currentList = Collections.emptyList();
        this.updateCallback = listUpdateWrapper;
        this.config = diffConfig3;
        this.mainThreadExecutor = IMMEDIATE;
    }

    public final void notifyListeners(List<T> list, Runnable runnable) {
        for (ListChangedCallback<T> listChangedCallback : this.listeners) {
            listChangedCallback.onCurrentListChanged();
        }
        if (runnable != null) {
            runnable.run();
        }
    }

    public final void submitList(List<T> list, Runnable runnable) {
        int i = this.maxScheduledGeneration + 1;
        this.maxScheduledGeneration = i;
        List<T> list2 = this.oldList;
        // Reference equality only: resubmitting the same list object, even after mutating it,
        // produces no notification, just the runnable.
        if (list == list2) {
            if (runnable != null) {
                runnable.run();
                return;
            }
            return;
        }
        List<T> list3 = this.currentList;
        // Here oldList is non-null, since null == null returned above; for example, clearing a
        // 5-item list sends onRemoved(0, 5).
        if (list == null) {
            int size = list2.size();
            this.oldList = null;
            this.currentList = Collections.emptyList();
            this.updateCallback.onRemoved(0, size);
            notifyListeners(list3, runnable);
        } else if (list2 == null) {
            this.oldList = list;
            this.currentList = Collections.unmodifiableList(list);
            this.updateCallback.onInserted(0, list.size());
            notifyListeners(list3, runnable);
        } else {
            this.config.mainThreadExecutor.execute(new DiffRunnable(i, list2, list, runnable, this, 1));
        }
    }
}
