/*
 * Groups the item callback used to compare list entries with an executor for background work, plus
 * a main-side executor.
 */
package app.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.concurrent.Executor;

public final class AsyncDifferConfig<T> {

    public final DiffUtil.ItemCallback<T> diffCallback;
    public final Executor backgroundExecutor;
    public final Executor mainExecutor;

    public AsyncDifferConfig(DiffUtil.ItemCallback diffCallback, Executor backgroundExecutor) {
        this.diffCallback = diffCallback;
        this.backgroundExecutor = backgroundExecutor;
        // Always a fresh DirectExecutor; callers cannot supply this one.
        this.mainExecutor = new DirectExecutor();
    }
}
