/*
 * Immutable holder for an item comparison callback and two executors, read by the list differ and
 * its diff callbacks.
 */
package app.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.concurrent.Executor;

public final class DiffConfig2<T> {
    public final DiffUtil.ItemCallback<T> itemCallback;
    public final Executor mainThreadExecutor;
    /**
     * May be null; AsyncDiffer then uses a DefaultDiffExecutor in its place.
     */
    public final Executor backgroundExecutor;

    public DiffConfig2(DiffUtil.ItemCallback<T> comparator, Executor mainThreadExecutor, Executor backgroundExecutor) {
        this.itemCallback = comparator;
        this.mainThreadExecutor = mainThreadExecutor;
        this.backgroundExecutor = backgroundExecutor;
    }
}
