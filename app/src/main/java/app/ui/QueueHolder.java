/*
 * Pairs a bounded queue of booleans with a volatile ready flag.
 */
package app.ui;

public final class QueueHolder {
    public final BoundedQueue2<Boolean> queue;
    public volatile boolean ready;

    public QueueHolder(int capacity) {
        this.queue = new BoundedQueue2<>(capacity);
    }
}
