/*
 * Shared runnable that preloads the main-fragment assems through the shared fragment preload task,
 * inside trace marks.
 */
package app.ui;

public final class MainFragmentAssemPreloadRunnable implements Runnable {
    public static final MainFragmentAssemPreloadRunnable instance = new MainFragmentAssemPreloadRunnable();

    @Override
    public void run() {
        TraceLogger.begin("MainContainerPreloadServiceImpl@3ae3.commitPreloadAssemTask$1$3");
        try {
            // Creates the task only if absent and stores it back. The non-refactor path in
            // MainFragmentAssemInitializer then applies the same instance that was preloaded here.
            MainFragmentAssemPreloadTask task = MainFragmentAssemPreloadTask.instance;
            if (task == null) {
                task = new MainFragmentAssemPreloadTask();
            }
            MainFragmentAssemPreloadTask.instance = task;
            task.preload();
        } catch (Throwable t) {
            // Ignored throwables are swallowed and the end trace mark is still written. Other
            // throwables propagate without it.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("MainContainerPreloadServiceImpl@3ae3.commitPreloadAssemTask$1$3");
    }
}
