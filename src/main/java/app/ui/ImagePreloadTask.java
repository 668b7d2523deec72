/*
 * Runnable that, inside a named trace section, dispatches the two preload trace tasks: the outer
 * one through AsyncTaskDispatcher and the inner one on the sequence executor.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

import kotlin.Unit;

public final class ImagePreloadTask implements Runnable {

    public static final ImagePreloadTask INSTANCE = new ImagePreloadTask();

    public static void preloadAll() {
        try {
            // NOTE: The value is needlessly evaluated.
            ((Boolean) AbConfigValues.preloadEnabled.getValue()).booleanValue();

            ExecutorService defaultExecutor = DefaultExecutor.executor;
            AsyncTaskDispatcher.execute(PreloadTraceOuterTask.INSTANCE);
            ExecutorService sequenceExecutor = TaskExecutors.sequenceExecutor;
            TaskExecutors.submit(ConnectionMode.Sequence, true,
                    PreloadTraceInnerTask.INSTANCE);
            // Success and failure are each wrapped in a Result2 value that is then discarded; any
            // throwable from the dispatch is caught here rather than reaching run.
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("PreloadInInitBefore@7565.preload$13");
        try {
            preloadAll();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("PreloadInInitBefore@7565.preload$13");
    }
}
