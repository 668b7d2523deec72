package app.ui;

import X._15Xn;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Holds the list state, the listeners and the executors used to diff lists
 * in the background and commit the result on the main thread.
 *
 * @param <T> Type of the lists this AsyncListDiffer will receive.
 */
public final class AsyncListDiffer<T> {
    /**
     * A single main-thread executor is shared by every differ.
     */
    public static final MainThreadExecutor2 MAIN_THREAD_EXECUTOR = new MainThreadExecutor2();

    public final DiffConfig<T> config;

    public final _15Xn listUpdateCallback;

    public final Executor mainThreadExecutor;

    public List<T> currentList;

    public List<T> readOnlyList;

    public int maxScheduledGeneration;

    /**
     * Creates the differ; the shared background executor is created on first use.
     *
     * @param adapter The adapter that will receive update events.
     * @param config  The callback used to compare items.
     */
    public AsyncListDiffer(RecyclerAdapter adapter, DiffItemCallback<T> config) {
        ListUpdateWrapper listUpdateWrapper = new ListUpdateWrapper(adapter);
        DiffExecutorConfig<T> executorConfig = new DiffExecutorConfig<>(config);
        // The executor is always null here, because DiffExecutorConfig's constructor sets nothing,
        // so every differ uses the shared default.
        if (executorConfig.executor == null) {
            // Checked again under LOCK so that concurrent constructors create the default executor
            // only once.
            synchronized (DiffExecutorConfig.LOCK) {
                if (DiffExecutorConfig.DEFAULT_EXECUTOR == null) {
                    DiffExecutorConfig.DEFAULT_EXECUTOR = ViewUtils5.createExecutor(2);
                }
            }

            executorConfig.executor = DiffExecutorConfig.DEFAULT_EXECUTOR;
        }
        DiffConfig<T> diffConfig = new DiffConfig<T>(executorConfig.executor, config);
        // CopyOnWriteArrayList lets listeners be added or removed while commitChanges iterates
        // over them.
        this.listeners = new CopyOnWriteArrayList<>();
        // readOnlyList starts as an empty immutable list rather than null.
        this.readOnlyList = Collections.emptyList();
        this.listUpdateCallback = listUpdateWrapper;
        this.config = diffConfig;
        this.mainThreadExecutor = MAIN_THREAD_EXECUTOR;
    }

    /**
     * ListChangeListener集合，更新时回调
     */
    public final List<ListChangeListener<T>> listeners;

    /**
     * Notifies the listeners, then runs the commit callback.
     */
    public final void commitChanges(List<T> newList, Runnable commitCallback) {
        // Every listener runs before the commit callback; newList is not passed to them.
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ListChangeListener listener = (ListChangeListener) iterator.next();
            listener.onCurrentListChanged();
        }

        // A null callback is skipped.
        if (commitCallback != null) {
            commitCallback.run();
        }

    }

}
