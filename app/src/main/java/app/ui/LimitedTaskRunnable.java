/*
 * Runs a task started by LimitedExecutorService, then returns its slot and starts queued work.
 */
package app.ui;

public final class LimitedTaskRunnable implements Runnable {
    public final Runnable task;

    public final LimitedExecutorService executor;

    public LimitedTaskRunnable(Runnable task, LimitedExecutorService executor) {
        this.task = task;
        this.executor = executor;
    }

    @Override
    public final void run() {
        TraceLogger.begin("FixExecutorWrapper@c421.runTask$1");
        // A Throwable from the task or from draining is rethrown unless ExceptionFilter says to
        // ignore it. When it is rethrown, TraceLogger.end is not reached.
        try {
            try {
                this.task.run();
            } finally {
                // Release the slot and start queued work even when the task fails.
                this.executor.availableThreads.incrementAndGet();
                this.executor.drainPendingTasks();
            }
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("FixExecutorWrapper@c421.runTask$1");
    }
}
