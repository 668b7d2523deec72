/*
 * Generic holder that pairs a public LinkedList of items with a capacity fixed at construction.
 */
package app.ui;

import java.util.LinkedList;

public final class BoundedQueue<T> {
    public final LinkedList<T> items = new LinkedList<>();
    public final int capacity;

    public BoundedQueue(int capacity) {
        this.capacity = capacity;
    }
}
