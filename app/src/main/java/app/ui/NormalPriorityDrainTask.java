/*
 * Drains a NormalPriorityQueue one task per handler message, reposting itself after the queue's
 * delay while tasks remain. When the queue is empty, it clears the queue's draining flag so that a
 * later scheduleDrain can start a new pass.
 */
package app.ui;

public final class NormalPriorityDrainTask implements Runnable {
    public final NormalPriorityQueue queue;

    public NormalPriorityDrainTask(NormalPriorityQueue queue) {
        this.queue = queue;
    }

    /**
     * Polls the head of the deque, so the most recently pushed task runs first.
     */
    public final void drainOne() {
        Runnable task = queue.tasks.poll();
        if (task != null) {
            task.run();
            if (!queue.tasks.isEmpty()) {
                ViewUtils5.postDelayedRunnable(queue.delayMillis, queue.handler, this);
            } else {
                queue.draining = false;
            }
        } else {
            queue.draining = false;
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("DowngradeNormalPriorityExecutor@c0e.internalRunnable$1");
        try {
            drainOne();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
            if (!queue.tasks.isEmpty()) {
                ViewUtils5.postDelayedRunnable(queue.delayMillis, queue.handler, this);
            } else {
                queue.draining = false;
            }
        }
        TraceLogger.end("DowngradeNormalPriorityExecutor@c0e.internalRunnable$1");
    }
}
