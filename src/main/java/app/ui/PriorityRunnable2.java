/*
 * Wraps each task from AsyncInflateThreadFactory so it can raise the thread's priority before
 * running and can filter the task's failures.
 */
package app.ui;

import android.os.Process;

public final class PriorityRunnable2 implements Runnable {
    public final AsyncInflateThreadFactory factory;
    public final Runnable runnable;

    public PriorityRunnable2(AsyncInflateThreadFactory asyncInflateThreadFactory, Runnable runnable) {
        this.factory = asyncInflateThreadFactory;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        try {
            // The flag is read when the wrapped task starts, so each thread uses the value at its
            // own start.
            if (ViewPreloader.INSTANCE.boostThreadPriority) {
                // Highest scheduling priority for inflate threads.
                Process.setThreadPriority(-20);
            }
            this.runnable.run();
        } catch (Throwable th) {
            // Throwables that ExceptionFilter accepts are swallowed; all others propagate out of
            // run.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
    }
}
