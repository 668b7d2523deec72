/*
 * Runnable singleton whose run only opens and then closes a named trace section, doing nothing
 * else between them.
 */
package app.ui;

public final class ImageEditExitTask implements Runnable {
    public static final ImageEditExitTask INSTANCE = new ImageEditExitTask();

    @Override
    public final void run() {
        TraceLogger.begin("ImageEditRootScene@a14e.editExitHelper$1$nextStepCustom$1$1$2");
        TraceLogger.end("ImageEditRootScene@a14e.editExitHelper$1$nextStepCustom$1$1$2");
    }
}
