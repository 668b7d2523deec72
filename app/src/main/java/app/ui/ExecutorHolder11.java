package app.ui;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The shared background executor that the app's helpers run on, made once. */
public final class ExecutorHolder11 {
    private static volatile ExecutorService executor;

    private ExecutorHolder11() {
    }

    public static ExecutorService createExecutor() {
        int n = Math.max(2, Runtime.getRuntime().availableProcessors());
        ThreadPoolExecutor pool = new ThreadPoolExecutor(n, n, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    public static ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (ExecutorHolder11.class) {
                if (executor == null) {
                    executor = createExecutor();
                }
            }
        }
        return executor;
    }

    public static ExecutorService get() {
        return getExecutor();
    }
}
