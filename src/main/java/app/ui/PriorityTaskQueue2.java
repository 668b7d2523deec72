/*
 * One static PriorityQueue, ordered by PrioritizedTask2.compareTo, shared process-wide.
 */
package app.ui;

import java.util.PriorityQueue;

public final class PriorityTaskQueue2 {
    public static final PriorityQueue<PrioritizedTask2> queue;

    static {
        queue = new PriorityQueue<>();
    }
}
