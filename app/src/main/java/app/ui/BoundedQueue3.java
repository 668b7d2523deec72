/*
 * LinkedList that holds at most capacity elements: add drops the head, the oldest element, to make
 * room, and refuses every element when capacity is zero or negative.
 */
package app.ui;

import java.util.LinkedList;

public final class BoundedQueue3<T> extends LinkedList<T> {
    public final int capacity;

    public BoundedQueue3(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public final boolean add(T element) {
        if (capacity <= 0) {
            return false;
        }
        if (size() + 1 > capacity) {
            removeFirst();
        }
        return super.add(element);
    }
}
