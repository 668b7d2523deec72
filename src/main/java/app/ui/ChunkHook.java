/*
 * Hands byte arrays to a lazily created serial executor named for the chunk hook. The hook can be
 * closed once, after which submissions are dropped and the executor is shut down.
 */
package app.ui;

import Y.ARunnableS99S0200000_33;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChunkHook {
    public final String tag;
    public final Object lock = new Object();
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final Function2<byte[], String, Unit> callback;
    public ExecutorService executor;

    public ChunkHook(Function2<? super byte[], ? super String, Unit> callbackFunc, String tag) {
        this.callback = (Function2<byte[], String, Unit>) callbackFunc;
        this.tag = tag;
    }


    public void submit(byte[] data) {
        if (closed.get()) {
            return;
        }
        ExecutorService exec = executor;
        // The closed flag is rechecked under the lock, so a submit racing close cannot create a
        // fresh executor after shutdown.
        if (exec == null) { // lazily create the executor
            synchronized (lock) {
                if (closed.get()) {
                    return;
                }
                if (executor == null) {
                    PoolConfigBuilder config = TaskFactory.newBuilder(PoolType.SERIAL);
                    config.name = "ecom-chunk-hook";
                    executor = ExecutorHolder11.createExecutor(config.build());
                }
                exec = executor;
            }
            if (exec == null) {
                return;
            }
        }
        try {
            // Submission can still race close; the RejectedExecutionException from a shut-down
            // executor is swallowed and the data is dropped.
            exec.submit(new ARunnableS99S0200000_33(this, data, 31));
        } catch (RejectedExecutionException ignore) {
            // Executor already shut down
        }
    }

    public void close() {
        // compareAndSet lets only the first close shut the executor down; later calls return at
        // once.
        if (!closed.compareAndSet(false, true)) {
            return;
        }
        synchronized (lock) {
            ExecutorService exec = executor;
            if (exec != null) {
                exec.shutdown();
            }
            executor = null;
        }
    }
}
