package app.ui;

import java.util.concurrent.Executor;

public final class AsyncDifferConfig<T> {

    public final ItemComparator<T> diffCallback;
    public final Executor backgroundExecutor;
    public final Executor mainExecutor;

    /**
     * Callers choose only the comparator and background executor; mainExecutor is always a fresh
     * DirectExecutor.
     */
    public AsyncDifferConfig(ItemComparator diffCallback, Executor backgroundExecutor) {
        this.diffCallback = diffCallback;
        this.backgroundExecutor = backgroundExecutor;
        this.mainExecutor = new DirectExecutor();
    }
}
