/*
 * Holds a capacity value fixed at construction beside an initially empty linked list of items.
 */
package app.ui;

import java.util.LinkedList;
import java.util.List;

public final class CappedList<T> {
    public final int capacity;

    public final List<T> items;

    public CappedList(int minCapacity) {
        this.capacity = minCapacity;
        this.items = new LinkedList<T>();
    }
}
