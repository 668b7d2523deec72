/*
 * Abstract prioritized task base holding a mutable priorityOrder (0 until set), a cancelled flag
 * that PriorityRunnable3.run checks before running, and a sequence number.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PriorityRunnableTask implements PrioritizedTask5, Runnable, Comparable<PrioritizedTask5> {
    public int priorityOrder;
    public final AtomicBoolean cancelled;
    public int sequenceNumber;

    public PriorityRunnableTask() {
        new AtomicBoolean(false);
        this.cancelled = new AtomicBoolean(false);
        this.sequenceNumber = 0;
    }

    public void setPriorityOrder(int order) {
        this.priorityOrder = order;
    }
}
