/*
 * Wraps a task so that it runs after setting this thread's priority from the owning
 * NamedThreadFactory.
 */
package app.ui;

import android.os.Process;

public final class PriorityRunnable implements Runnable {
    public final NamedThreadFactory factory;
    public final Runnable task;

    public PriorityRunnable(NamedThreadFactory factory, Runnable runnable) {
        this.factory = factory;
        this.task = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // A failure to set the priority is ignored, so the task still runs at the inherited
            // priority.
            Process.setThreadPriority(this.factory.priority);
        } catch (Throwable th) {
        }
        try {
            this.task.run();
        } catch (Throwable th2) {
            // Only errors that ExceptionFilter rejects reach the pool thread.
            if (!ExceptionFilter.shouldIgnore(th2)) {
                throw th2;
            }
        }
    }
}
