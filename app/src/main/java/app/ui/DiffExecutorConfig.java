/*
 * Holds a mutable executor slot, and a default executor shared through static fields and guarded
 * by LOCK.
 */
package app.ui;

import java.util.concurrent.Executor;

public final class DiffExecutorConfig<T> {
    public static final Object LOCK = new Object();
    public static Executor DEFAULT_EXECUTOR = null;

    public DiffExecutorConfig(DiffItemCallback<T> diffCallback) {
    }

    public Executor executor;
}
