/*
 * Wraps one PreloadTask5 as the Runnable that PreloadTaskManager schedules. When run, it passes a
 * PreloadLoadCallable built from itself to TaskExecutor9.execute, inside TraceLogger markers.
 */
package app.ui;

import app.lambda.PreloadLoadCallable;

public final class PreloadLoadTask implements Runnable {
    public final PreloadTask5 task;
    public PreloadLoadTask(PreloadTask5 task) {
        this.task = task;
    }

    @Override
    public void run() {
        TraceLogger.begin("PreloadTrigger$LoadTask@6d1b.run");
        try {
            TaskExecutor9.execute(new PreloadLoadCallable(this, 8));
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("PreloadTrigger$LoadTask@6d1b.run");
    }
}
