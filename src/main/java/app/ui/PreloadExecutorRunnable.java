/*
 * Runs a task inside a named trace section and swallows only the failures that ExceptionFilter
 * reports as ignorable.
 */
package app.ui;

public final class PreloadExecutorRunnable implements Runnable {
    public final RunnableTask task;

    public PreloadExecutorRunnable(ScenePreloadTask task) {
        // A ScenePreloadTask is accepted here and stored as a RunnableTask, so it must implement
        // that interface.
        this.task = task;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("PreloadExecutor@b459.execute$1");
        try {
            this.task.run();
        } catch (Throwable e) {
            // Rethrow unless the filter reports the failure as ignorable
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("PreloadExecutor@b459.execute$1");
    }
}
