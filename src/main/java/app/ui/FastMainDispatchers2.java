/*
 * Builds the TTDispatchers bundle. The bundle holds dispatchers over the primary and secondary
 * executors, a "fast-main" context created by DelayHelper around a dispatcher for the main looper,
 * and the shared default dispatcher, passed in that order.
 */
package app.ui;

import android.os.Looper;

import java.util.concurrent.ExecutorService;

public final class FastMainDispatchers2 {
    public static final TTDispatchers createDispatchers() {
        ExecutorService primaryExecutor = ExecutorHolder11.getPrimaryExecutor();
        ExecutorDispatcher3 executorDispatcher3 = new ExecutorDispatcher3(primaryExecutor);
        ExecutorService secondaryExecutor = ExecutorHolder11.getSecondaryExecutor();
        ExecutorDispatcher3 executorDispatcher32 = new ExecutorDispatcher3(secondaryExecutor);
        // The main looper means work given to this context runs on Android's UI thread.
        CoroutineContext2 fastMainContext = DelayHelper.create("fast-main", Dispatchers5.fromLooper(Looper.getMainLooper()));
        DispatcherBase dispatcherBase = CoroutineDispatchers.defaultDispatcher;
        return new TTDispatchers(executorDispatcher3, executorDispatcher32, fastMainContext, dispatcherBase);
    }
}
