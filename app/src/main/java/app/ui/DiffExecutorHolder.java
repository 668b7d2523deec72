/*
 * Holds one executor per instance, plus a static default executor and a static lock object shared
 * by all instances.
 */
package app.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.concurrent.Executor;

public final class DiffExecutorHolder<T> {
    public static Executor defaultExecutor;
    public static final Object lock = new Object();
    public Executor executor;

    public DiffExecutorHolder(DiffUtil.ItemCallback<T> itemComparator) {
    }
}
