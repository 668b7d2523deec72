/*
 * Runs a preload job by creating a PreloadProcessor from the task's class and passing it the
 * request data; a null class or null data ends it with no work.
 */
package app.ui;

public final class PreloadDispatcher extends AsyncJob {
    @Override
    public final void run(PreloadTask preloadTask, Object input, TaskScene scene) {
        try {
            PreloadRequestData data = (PreloadRequestData) input;
            Class<?> preloadTaskClass = preloadTask.taskClass;
            if (!(preloadTaskClass instanceof Class)) {
                return;
            }
            if (preloadTaskClass == null) {
                return;
            }
            if (data == null) {
                return;
            }
            // Each run creates a fresh processor through the no-arg constructor; instantiation or
            // processing errors leave unwrapped through rethrow.
            PreloadProcessor processor = (PreloadProcessor) preloadTaskClass.newInstance();
            processor.process(data);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
