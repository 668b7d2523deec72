package app.ui;

import com.ss.android.ugc.bytex.pthread.base.PThreadExecutorsUtils;
import com.ss.android.ugc.bytex.thread_rename.base.DefaultThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class ExecutorFactory {

    /**
     * Core size for the cached pool. Zero lets every thread time out once idle.
     */
    public static final int INITIAL_SIZE = 0;

    /**
     * Each factory here checks ExecutorsHookGate.isHookEnabled(). With the hook on, it builds
     * ThreadPoolExecutorImpl or PooledScheduledExecutor instead.
     */
    public static final ExecutorService newCachedExecutor() {
        if (!ExecutorsHookGate.isHookEnabled()) {
            return PThreadExecutorsUtils.newCachedThreadPool(new DefaultThreadFactory("ExecutorsHook$Companion"));
        }
        // Cached-pool shape: no core threads and no practical cap. Idle threads end after 60
        // seconds, and SynchronousQueue hands each task straight to a thread.
        return new ThreadPoolExecutorImpl(INITIAL_SIZE, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue());
    }

    public static final ScheduledExecutorService newScheduledExecutor(ThreadFactory threadFactory) {
        if (ExecutorsHookGate.isHookEnabled()) {
            return new PooledScheduledExecutor(1, threadFactory);
        }
        return ViewUtils5.newScheduledPool(1, threadFactory);
    }

    public static final ExecutorService newSingleExecutor() {
        if (ExecutorsHookGate.isHookEnabled()) {
            // One worker with an unbounded LinkedBlockingQueue, so tasks run one at a time.
            return new ThreadPoolExecutorImpl(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
        }
        return ViewUtils5.newSinglePool();
    }

    public static final ExecutorService newSingleExecutorWithFactory(ThreadFactory threadFactory) {
        if (ExecutorsHookGate.isHookEnabled()) {
            return new ThreadPoolExecutorImpl(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory);
        }
        return ViewUtils5.newSinglePoolWithFactory(threadFactory);
    }

    public static final ScheduledExecutorService newSingleScheduledExecutor() {
        if (ExecutorsHookGate.isHookEnabled()) {
            return new PooledScheduledExecutor(1);
        }
        // With the hook off, threads come from a factory named "ExecutorsHook$Companion".
        return PThreadExecutorsUtils.newSingleThreadScheduledExecutor(new DefaultThreadFactory("ExecutorsHook$Companion"));
    }

    public static final ScheduledExecutorService newSingleScheduledExecutorWithFactory(ThreadFactory threadFactory) {
        if (ExecutorsHookGate.isHookEnabled()) {
            return new PooledScheduledExecutor(1, threadFactory);
        }
        return PThreadExecutorsUtils.newSingleThreadScheduledExecutor(threadFactory);
    }
}
