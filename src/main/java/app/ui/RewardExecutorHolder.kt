/*
 * Lazily creates a cached thread pool that getExecutor serves, plus a single-thread executor that
 * is created only when first accessed.
 */
package app.ui

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor

object RewardExecutorHolder : ExecutorProvider {

    val threadPoolLazy: ThreadPoolExecutor by lazy {
        Executors.newCachedThreadPool() as ThreadPoolExecutor
    }

    val fallbackExecutorLazy: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }

    override fun getExecutor(): Executor {
        return threadPoolLazy
    }
}
