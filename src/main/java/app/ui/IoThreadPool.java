/*
 * Builds one shared IO executor at class load with its own IoThreadFactory, sized from the
 * processor count, a 128-slot queue and a rejection policy that discards tasks.
 */
package app.ui;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class IoThreadPool {
    public static final AtomicInteger threadCount;
    public static final ThreadPoolExecutorImpl executor;

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Core size stays within 2..4: two processors give max(2, 1) = 2, six give 4.
        int corePoolSize = Math.max(2, Math.min(availableProcessors - 1, 4));
        threadCount = new AtomicInteger(1);
        IoThreadFactory threadFactory = new IoThreadFactory();
        // Up to 2n + 1 threads (13 on six processors), extras idle out after 30 seconds;
        // DiscardPolicy drops a rejected task without throwing.
        executor = new ThreadPoolExecutorImpl(
                corePoolSize,
                availableProcessors * 2 + 1,
                30L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(128),
                threadFactory,
                new ThreadPoolExecutor.DiscardPolicy()
        );
    }
}
