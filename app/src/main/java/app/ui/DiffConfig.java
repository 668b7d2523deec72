package app.ui;

import java.util.concurrent.Executor;

/**
 * Background executor and item callback used by {@link AsyncListDiffer}.
 *
 * @param <T> Type of the lists that AsyncListDiffer will receive.
 */
public final class DiffConfig<T> {
    /**
     * Executor that computes diffs; AsyncListDiffer fills in the shared default when none is
     * configured.
     */
    public final Executor executor;

    public DiffConfig(Executor executor, DiffItemCallback<T> diffCallback) {
        this.executor = executor;
        this.itemCallback = diffCallback;
    }

    public final DiffItemCallback<T> itemCallback;
}
