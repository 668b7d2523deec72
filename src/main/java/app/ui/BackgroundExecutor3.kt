/*
 * Submits each StrategyEvent, wrapped in a StrategyRunnable, to one shared cached thread pool that
 * is built inside a LazyFactory2.createLazy block and read through executor.value.
 */
package app.ui

import java.util.concurrent.ExecutorService
import lambda.StrategyRunnable

class BackgroundExecutor3 {
    companion object {
        val executor: DeferredValue2<ExecutorService> =
            LazyFactory2.createLazy { java.util.concurrent.Executors.newCachedThreadPool() }

        fun execute(event: StrategyEvent) {
            executor.value.submit((StrategyRunnable(event)))
        }
    }
}
