/*
 * Wraps an array deque with initial room for five items and a recorded capacity of five, printing
 * as the deque itself does.
 */
package app.ui;

import java.util.ArrayDeque;

public final class BoundedQueue<T> {
    public final int capacity;
    public final ArrayDeque<T> items;

    public BoundedQueue() {
        this.capacity = 5;
        this.items = new ArrayDeque<>(5);
    }

    @Override
    public final String toString() {
        return items.toString();
    }
}
