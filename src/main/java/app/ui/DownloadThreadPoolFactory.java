/*
 * Builds a fixed-size executor for one download resource, or returns fallbackExecutor when
 * coreThreadCount is zero or negative. LazySetting2894 decides whether the creation performance
 * service supplies the pool or it is built here.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.performance.CreationPerformanceService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class DownloadThreadPoolFactory {
    public static ExecutorService createExecutor(int coreThreadCount, String resourceName, ExecutorService fallbackExecutor) {
        ExecutorService executor;
        if (((Boolean) LazySetting2894.value.getValue()).booleanValue()) {
            executor = fallbackExecutor;
            if (coreThreadCount > 0) {
                executor = CreationPerformanceService.createICreationPerformanceServicebyMonsterPlugin(false)
                        .createFixedExecutorService(fallbackExecutor, coreThreadCount);
            }
            return executor;
        }

        executor = fallbackExecutor;
        if (coreThreadCount > 0) {
            // Core and maximum size are both coreThreadCount and the queue is unbounded; for
            // resourceName effect, the thread factory is named DownloadThreadPool-effect-fixed.
            ThreadPoolExecutorImpl threadPool = new ThreadPoolExecutorImpl(coreThreadCount, coreThreadCount, 15L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue(),
                    new NamedThreadFactory(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("DownloadThreadPool-").append(resourceName).append("-fixed"))));
            executor = threadPool;
            try {
                // Lets idle core threads end after the 15-second keep-alive; if this call throws,
                // the pool is still returned as built.
                threadPool.allowCoreThreadTimeOut(true);
                return threadPool;
            } catch (Exception ignored) {
                return threadPool;
            }
        }

        return executor;
    }
}
