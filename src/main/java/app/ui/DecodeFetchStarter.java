/*
 * Starts an image load on demand for the preload system. A BitmapLoadTask is held as a supplier.
 * Each fetch invokes it for a fresh TaskResult3, attaches a FetchResultNotifier so the caller's
 * ResultReporter hears success, failure or cancel, and returns a CancelableDecode that closes that
 * result.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;

public final class DecodeFetchStarter implements ActionTask6 {
    public final Function0<TaskResult3<Object>> resultSupplier;

    public DecodeFetchStarter(BitmapLoadTask bitmapLoadTask) {
        resultSupplier = bitmapLoadTask;
    }

    @Override
    public final PreloadCallback19 fetch(final ResultReporter callback) {
        // The supplier runs on every fetch call, so calling fetch twice creates two separate
        // results.
        TaskResult3<Object> task = resultSupplier.invoke();
        FetchResultNotifier listener = new FetchResultNotifier(callback);
        PreloadEnvironment environment = PreloadEnvironment.Companion.getInstance();
        ExecutorService executor;
        // The executor configured in PreloadEnvironment is preferred; when there is no instance or
        // its executor is null, the shared ExecutorHolder12 executor runs the listener callbacks.
        if (environment == null || (executor = environment.config.executor) == null) {
            executor = ExecutorHolder12.executor;
        }
        task.addListener(listener, executor);
        return new CancelableDecode(task);
    }
}
