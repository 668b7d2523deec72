/*
 * Set wrapper over a delegate that stores NullSentinel.NULL in place of null. contains maps a null
 * argument to the sentinel, iterator yields NullSafeEntry views, and toArray() turns sentinel
 * elements back into null. The other methods pass their arguments and results straight through.
 */
package app.ui;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class NullSafeSet implements Set {
    public final Set delegate;

    @Override
    public final boolean add(Object obj) {
        return this.delegate.add(obj);
    }

    @Override
    public final boolean addAll(Collection collection) {
        return this.delegate.addAll(collection);
    }

    @Override
    public final void clear() {
        this.delegate.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        // contains(null) asks the delegate for the sentinel, so it is true when a null was stored
        // as NullSentinel.NULL.
        return this.delegate.contains(obj == null ? NullSentinel.NULL : obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.delegate.containsAll(collection);
    }

    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // Elements come back as NullSafeEntry objects, so the delegate must hold map entries.
        return new NullSafeEntryIterator(this.delegate.iterator());
    }

    @Override
    public final boolean remove(Object obj) {
        return this.delegate.remove(obj);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.delegate.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        return this.delegate.retainAll(collection);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final Object[] toArray() {
        Object[] array = this.delegate.toArray();
        // The comparison is by identity, so only the shared sentinel object is replaced: [a, NULL]
        // becomes [a, null].
        for (int i = 0; i < array.length; i++) {
            if (array[i] == NullSentinel.NULL) {
                array[i] = null;
            }
        }
        return array;
    }

    public NullSafeSet(Set set) {
        this.delegate = set;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        return this.delegate.toArray(objArr);
    }
}
