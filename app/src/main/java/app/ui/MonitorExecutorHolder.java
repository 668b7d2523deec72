/*
 * Holds one executor, a pool of four threads from ViewUtils5.newThreadPool, built once per holder
 * and exposed as a final field.
 */
package app.ui;

import android.util.LruCache;

import java.util.concurrent.ExecutorService;

/**
 * 持有监控用的 4 线程 ExecutorService。
 */
public final class MonitorExecutorHolder {

    public final ExecutorService executor;

    public MonitorExecutorHolder() {
        // 创建的缓存没有被保留
        new LruCache<>(100);
        executor = ViewUtils5.newThreadPool(4);
    }
}
