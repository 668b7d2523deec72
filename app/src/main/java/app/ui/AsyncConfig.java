/*
 * Builds a DiffConfig3 from an item comparator and an executor. When no executor was set, it fills
 * in a shared default that is created once, lazily, and reused by every later build.
 */
package app.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.concurrent.Executor;

public final class AsyncConfig<T> {
    public static final Object LOCK = new Object();
    public static Executor defaultExecutor = null;
    public Executor executor;
    public final DiffUtil.ItemCallback<T> itemComparator;

    public AsyncConfig(DiffUtil.ItemCallback<T> itemComparator) {
        this.itemComparator = itemComparator;
    }

    public final DiffConfig3<T> build() {
        // Only a null executor triggers the shared default; an executor assigned before build is
        // used as is.
        if (this.executor == null) {
            synchronized (LOCK) {
                if (defaultExecutor == null) {
                    defaultExecutor = ViewUtils5.createExecutor(2);
                }
            }
            this.executor = defaultExecutor;
        }
        return new DiffConfig3<>(this.itemComparator, this.executor);
    }
}
