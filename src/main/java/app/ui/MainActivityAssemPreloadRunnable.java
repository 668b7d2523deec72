/*
 * Shared runnable that preloads the main-activity UI assems through the shared UI preload task,
 * inside trace marks.
 */
package app.ui;

public final class MainActivityAssemPreloadRunnable implements Runnable {
    public static final MainActivityAssemPreloadRunnable instance = new MainActivityAssemPreloadRunnable();

    @Override
    public void run() {
        TraceLogger.begin("MainContainerPreloadServiceImpl@3ae3.commitPreloadAssemTask$1$1");
        try {
            // Creates the shared task only if none exists and stores it back.
            // MainActivitySafAssemInitializer then applies the same instance that was preloaded
            // here.
            MainActivityAssemUiPreloadTask task = MainActivityAssemUiPreloadTask.instance;
            if (task == null) {
                task = new MainActivityAssemUiPreloadTask();
            }
            MainActivityAssemUiPreloadTask.instance = task;
            task.preload();
        } catch (Throwable t) {
            // Only throwables the filter does not ignore are rethrown, and a rethrow skips the end
            // trace mark.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("MainContainerPreloadServiceImpl@3ae3.commitPreloadAssemTask$1$1");
    }
}
