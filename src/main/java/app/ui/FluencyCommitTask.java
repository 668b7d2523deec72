/*
 * Runnable that runs one queued action inside a trace section, then passes control to the next
 * task in a shared main-thread commit queue. After the action it checks MainThreadCommitQueue:
 * when the queue is empty it clears running; otherwise it removes the next task and posts it to
 * the main thread with running set. Because each task posts its successor only after its own
 * action, queued tasks run one after another.
 */
package app.ui;

import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FluencyCommitTask implements Runnable {
    public final Function0<Unit> action;
    /**
     * Fixed at true, so run always takes the queue hand-off branch.
     */
    public final boolean chained = true;

    public FluencyCommitTask(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void run() {
        TraceLogger.begin("FluencyOptManager$TaskOnCommit@8099.run");
        try {
            try {
                // A throwable that ExceptionFilter handles is swallowed here, so the hand-off
                // below still runs.
                this.action.invoke();
            } catch (Throwable th) {
                if (!ExceptionFilter.isHandled(th)) {
                    throw th;
                }
            }
            if (this.chained) {
                // An empty queue ends the chain by clearing running, so the next enqueue knows no
                // task is in flight.
                if (((LinkedList) MainThreadCommitQueue.queue.getValue()).isEmpty()) {
                    MainThreadCommitQueue.running = false;
                } else {
                    FluencyCommitTask fluencyCommitTask = (FluencyCommitTask) ((LinkedList) MainThreadCommitQueue.queue.getValue()).removeFirst();
                    if (fluencyCommitTask != null) {
                        MainThreadCommitQueue.running = true;
                        MainThreadPoster2.post(fluencyCommitTask);
                    }
                }
            } else {
                MainThreadCommitQueue.running = false;
            }
        } catch (Throwable th) {
            // An unhandled throw from the action skips the hand-off above. Handled throwables are swallowed,
            // and others are rethrown before the trace ends.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        // Skipped when a throwable is rethrown above, which leaves the trace section open.
        TraceLogger.end("FluencyOptManager$TaskOnCommit@8099.run");
    }
}
