/*
 * Immutable pairing of the item comparator with the executor AdapterList runs diff work on;
 * despite its name, the field holds whatever executor was passed in.
 */
package app.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.concurrent.Executor;

public final class DiffConfig3<T> {
    public final Executor mainThreadExecutor;
    public final DiffUtil.ItemCallback<T> itemComparator;

    public DiffConfig3(DiffUtil.ItemCallback itemComparator, Executor executor) {
        this.mainThreadExecutor = executor;
        this.itemComparator = itemComparator;
    }
}
