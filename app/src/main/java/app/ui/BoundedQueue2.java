/*
 * Keeps a capacity and a linked list of items; clear empties the list while holding the queue's
 * own lock.
 */
package app.ui;

import java.util.LinkedList;

public final class BoundedQueue2<T> {
    public final int capacity;
    public final LinkedList<T> items;

    public BoundedQueue2(int capacity) {
        this.capacity = capacity;
        this.items = new LinkedList<>();
    }

    public final synchronized void clear() {
        if (!this.items.isEmpty()) {
            this.items.clear();
        }
    }
}
