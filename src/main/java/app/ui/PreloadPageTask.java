/*
 * Runnable singleton that, inside a trace section, launches a SearchPageClassPreloadTask coroutine
 * on a new IO-backed scope.
 */
package app.ui;

public final class PreloadPageTask implements Runnable {
    public static final PreloadPageTask INSTANCE = new PreloadPageTask();

    @Override
    public void run() {
        final String traceTag = "SearchInitTaskHelper@c7c1.preloadPageClassReflect$1";
        TraceLogger.begin(traceTag);
        try {
            // A fresh scope per run, separate from earlier runs.
            final ScopeHolder scope = CoroutineScopeFactory2.create(CoroutineDispatchers.IO);

            CoroutineLauncher4.launch(
                    scope,
                    null,
                    null,
                    new SearchPageClassPreloadTask(null),
                    3
            );
        } catch (final Throwable cause) {
            // Throwables that ExceptionFilter matches are swallowed so the run finishes; any other
            // is rethrown.
            if (!(ExceptionFilter.match(cause))) {
                throw cause;
            }
        }
        TraceLogger.end(traceTag);
    }
}
