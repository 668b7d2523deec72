/*
 * Linked list capped at 200 items by add: when the list is full, the oldest (first) element is
 * removed before the new one is appended.
 */
package app.ui;

import java.util.LinkedList;

public final class BoundedList2<E> extends LinkedList<E> {
    public final int maxSize = 200;

    @Override
    public final int size() {
        return super.size();
    }

    @Override
    public final boolean add(E e) {
        if (super.size() >= this.maxSize) {
            removeFirst();
        }
        return super.add(e);
    }

    @Override
    public final E remove(int i) {
        return super.remove(i);
    }
}
