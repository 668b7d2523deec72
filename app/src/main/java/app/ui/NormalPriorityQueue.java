/*
 * Collects tasks in a concurrent deque and keeps at most one drain pass posted on its handler. The
 * draining flag is set here and cleared only by the drain task.
 */
package app.ui;

import android.os.Handler;

import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;

public final class NormalPriorityQueue {
    public final long delayMillis;
    public final Handler handler;
    public boolean draining;
    public final Deque<Runnable> tasks;
    public final NormalPriorityDrainTask drainRunnable;

    public NormalPriorityQueue(Handler handler, long delayMillis) {
        this.handler = handler;
        this.delayMillis = delayMillis;
        this.tasks = new ConcurrentLinkedDeque<>();
        this.drainRunnable = new NormalPriorityDrainTask(this);
    }

    /**
     * Pushes to the front, so tasks run last-in first-out; nothing is posted until scheduleDrain
     * is called.
     */
    public final synchronized void execute(Runnable task) {
        tasks.push(task);
    }

    public final synchronized void scheduleDrain() {
        // Does nothing when the queue is empty or a pass is already running.
        if (!draining && !tasks.isEmpty()) {
            draining = true;
            ViewUtils5.postRunnable(handler, drainRunnable);
        }
    }
}
