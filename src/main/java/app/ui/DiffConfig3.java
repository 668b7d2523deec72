package app.ui;

import java.util.concurrent.Executor;

/**
 * Pairs the item comparator with the executor that AdapterList runs diffs on.
 */
public final class DiffConfig3<T> {
    public final Executor mainThreadExecutor;
    public final ItemComparator<T> itemComparator;

    public DiffConfig3(ItemComparator itemComparator, Executor executor) {
        this.mainThreadExecutor = executor;
        this.itemComparator = itemComparator;
    }
}
