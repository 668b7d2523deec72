/*
 * ConcurrentLinkedQueue that evicts its head when an insertion would exceed capacity.
 */
package app.ui;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class BoundedQueue4<T> extends ConcurrentLinkedQueue<T> {

    public final int capacity;

    public int getSize() {
        return super.size();
    }

    @Override
    public final int size() {
        return this.getSize();
    }

    public BoundedQueue4(int capacity) {
        super();
        this.capacity = capacity;
    }

    @Override
    public synchronized boolean offer(T element) {
        // Example: with capacity 3 and 3 items queued, 3 + 1 > 3, so the oldest item is polled
        // before the append.
        if (this.size() + 1 > this.capacity) {
            poll();
        }

        return super.offer(element);
    }
}
