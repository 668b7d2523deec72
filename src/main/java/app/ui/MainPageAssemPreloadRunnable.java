/*
 * Shared runnable that preloads the main-page UI assems and then the main-page assems, each
 * through its lazily created shared task, inside trace marks.
 */
package app.ui;

public final class MainPageAssemPreloadRunnable implements Runnable {
    public static final MainPageAssemPreloadRunnable instance = new MainPageAssemPreloadRunnable();

    @Override
    public void run() {
        TraceLogger.begin("MainContainerPreloadServiceImpl@3ae3.commitPreloadAssemTask$1$2");
        try {
            MainPageFragmentAssemUiPreloadTask uiTask = MainPageFragmentAssemUiPreloadTask.instance;
            if (uiTask == null) {
                uiTask = new MainPageFragmentAssemUiPreloadTask();
            }
            MainPageFragmentAssemUiPreloadTask.instance = uiTask;
            // preload is called on the UI task before the second task is even looked up or
            // created.
            uiTask.preload();

            MainPageFragmentPreloadTask task = MainPageFragmentPreloadTask.instance;
            if (task == null) {
                task = new MainPageFragmentPreloadTask();
            }
            MainPageFragmentPreloadTask.instance = task;
            task.preload();
        } catch (Throwable t) {
            // Both preloads share one try block. If the UI preload throws an ignored throwable,
            // the second preload is skipped, yet the end trace mark is still written.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("MainContainerPreloadServiceImpl@3ae3.commitPreloadAssemTask$1$2");
    }
}
