/*
 * Iterates linked map nodes from start to end inclusive, and subclasses choose the link direction
 * through nextOf and previousOf. As a NodeRemovalListener it moves its cursor and end when a node
 * is removed, so iteration can go on across removals.
 */
package app.ui;

import java.util.Iterator;
import java.util.Map;

public abstract class SafeIterator<K, V> implements Iterator<Map.Entry<K, V>>, NodeRemovalListener<K, V> {
    public MapNode<K, V> end;
    public MapNode<K, V> next;

    public SafeIterator(MapNode<K, V> start, MapNode<K, V> end) {
        this.end = end;
        this.next = start;
    }

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public Map.Entry<K, V> next() {
        MapNode<K, V> result = next;
        MapNode<K, V> end = this.end;
        // Stops after returning end: once result is end, next becomes null, so end is the last
        // node returned.
        MapNode<K, V> newNext = (result == end || end == null) ? null : nextOf(next);
        next = newNext;
        return result;
    }

    @Override
    public void onNodeRemoved(MapNode<K, V> node) {
        MapNode<K, V> end = this.end;
        if (end == node && node == next) {
            next = null;
            this.end = null;
        }
        end = this.end;
        if (end == node) {
            // When end is removed, it moves one step back; for example, going forward over A, B, C
            // with end C, removing C makes B the end.
            this.end = previousOf(end);
        }
        MapNode<K, V> next = this.next;
        if (next == node) {
            MapNode<K, V> newNext;
            MapNode<K, V> end2 = this.end;
            if (next == end2 || end2 == null) {
                newNext = null;
            } else {
                newNext = nextOf(next);
            }
            this.next = newNext;
        }
    }

    public abstract MapNode<K, V> previousOf(MapNode<K, V> node);

    public abstract MapNode<K, V> nextOf(MapNode<K, V> node);
}
