/*
 * Holds at most capacity items and silently drops any add past that. Every method locks the
 * instance, so the size check and the add in addIfRoom happen together.
 */
package app.ui;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class BoundedList3<V> implements Iterable<V>, KMappedMarker {
    public final int capacity;
    public final CopyOnWriteArrayList<V> items;

    public BoundedList3(int capacity) {
        this.capacity = capacity;
        this.items = new CopyOnWriteArrayList();
    }

    @Override
    public final synchronized Iterator<V> iterator() {
        return this.items.iterator();
    }

    public final synchronized void addIfRoom(V v) {
        // With a capacity of 0 or less, nothing is ever stored.
        if (this.items.size() >= this.capacity) {
            return;
        }
        this.items.add(v);
    }

    public final synchronized int size() {
        return this.items.size();
    }
}
