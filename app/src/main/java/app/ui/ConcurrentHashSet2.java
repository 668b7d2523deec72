/*
 * Thread-safe set built on a ConcurrentHashMap whose values are always Boolean.TRUE, so membership
 * is just the map's keys. Single-element calls go straight to the map, while bulk operations,
 * iteration, equality, hashing and array conversion go to the key-set view taken at construction,
 * so both paths see the same live data. As with ConcurrentHashMap, null elements throw
 * NullPointerException.
 */
package app.ui;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentHashSet2<E> extends AbstractSet<E> implements Set<E> {
    /**
     * Live view of the map's keys: it reflects later adds and removes, and removing through it
     * drops the map entry too.
     */
    public final transient Set<E> keySet;
    public final Map<E, Boolean> map = new ConcurrentHashMap();

    public ConcurrentHashSet2() {
        Set<E> setKeySet = this.map.keySet();
        this.keySet = setKeySet;
    }

    @Override
    public boolean add(E element) {
        Map<E, Boolean> map = this.map;
        Boolean boolTrue = Boolean.TRUE;
        // put returns the previous value, which is null only when the element was absent, so this
        // is true just for a newly added element.
        return map.put(element, boolTrue) == null;
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public boolean containsAll(Collection<?> elements) {
        return this.keySet.containsAll(elements);
    }

    @Override
    public boolean equals(Object other) {
        return other == this || this.keySet.equals(other);
    }

    @Override
    public int hashCode() {
        return this.keySet.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        return this.keySet.iterator();
    }

    @Override
    public boolean remove(Object element) {
        // Any present element maps to TRUE, so a non-null result means something was actually
        // removed.
        return this.map.remove(element) != null;
    }

    @Override
    public boolean removeAll(Collection<?> elements) {
        return this.keySet.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<?> elements) {
        return this.keySet.retainAll(elements);
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public Object[] toArray() {
        return this.keySet.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return this.keySet.toArray(array);
    }

    @Override
    public String toString() {
        return this.keySet.toString();
    }
}
