/*
 * Runs the base main-activity preload on the calling thread, then submits the three further
 * preload runnables to the supplied executor. Everything runs between begin and end trace marks.
 * Which thread runs the three runnables, and in what order, depends on that executor.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

public final class AssemPreloadCommitRunnable implements Runnable {
    public final ExecutorService executor;

    public AssemPreloadCommitRunnable(ExecutorService executorService) {
        this.executor = executorService;
    }

    @Override
    public void run() {
        TraceLogger.begin("MainContainerPreloadServiceImpl@3ae3.commitPreloadAssemTask$1");
        try {
            // Reuses the shared task if one exists, otherwise creates one. It stores the task back
            // so later readers of instance get the same object that was preloaded here.
            MainActivityPreloadTask task = MainActivityPreloadTask.instance;
            if (task == null) {
                task = new MainActivityPreloadTask();
            }
            MainActivityPreloadTask.instance = task;
            task.preload();

            // The activity, page and fragment runnables are submitted in this order. A rejected
            // submission throws and goes through the same filter as other throwables.
            this.executor.execute(MainActivityAssemPreloadRunnable.instance);
            this.executor.execute(MainPageAssemPreloadRunnable.instance);
            this.executor.execute(MainFragmentAssemPreloadRunnable.instance);
        } catch (Throwable t) {
            // Throwables the filter ignores are swallowed. A rethrow skips the end trace mark.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("MainContainerPreloadServiceImpl@3ae3.commitPreloadAssemTask$1");
    }
}
