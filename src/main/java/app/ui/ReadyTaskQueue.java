/*
 * Unbounded blocking queue of Task2 whose offer simply delegates to LinkedBlockingQueue.
 */
package app.ui;

import java.util.concurrent.LinkedBlockingQueue;

public final class ReadyTaskQueue extends LinkedBlockingQueue<Task2> {
    @Override
    public final boolean offer(Task2 task) {
        return super.offer(task);
    }
}
