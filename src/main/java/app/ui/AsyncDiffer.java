/*
 * Keeps the diff configuration, the update callback, the current list and a generation counter for
 * background list diffing.
 */
package app.ui;

import java.util.List;
import java.util.concurrent.Executor;

public final class AsyncDiffer<T> {
    public int generation;
    public List<? extends T> currentList;
    public final ListUpdateListener2 updateCallback;
    public final DiffConfig2<T> config;
    public final Executor diffExecutor;

    public AsyncDiffer(ListUpdateNotifier listUpdateCallback, DiffConfig2<T> diffConfig2) {
        this.updateCallback = listUpdateCallback;
        this.config = diffConfig2;
        Executor executor = diffConfig2.backgroundExecutor;
        // The config's background executor is optional; null falls back to a new
        // DefaultDiffExecutor, so diffExecutor is never null after construction.
        this.diffExecutor = executor == null ? new DefaultDiffExecutor() : executor;
    }
}
