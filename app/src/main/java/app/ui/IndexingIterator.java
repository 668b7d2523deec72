/*
 * Wraps an iterator so each element comes back paired with its zero-based position as an
 * IndexedValue; hasNext delegates straight to the source iterator.
 */
package app.ui;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class IndexingIterator<T> implements Iterator, KMappedMarker {
    public int index;
    public final Iterator<T> iterator;

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        int i = this.index;
        this.index = i + 1;
        // The counter goes negative only after passing Integer.MAX_VALUE elements, and that case
        // throws instead of handing out a wrapped index.
        if (i < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
        }
        return new IndexedValue(i, this.iterator.next());
    }

    public IndexingIterator(Iterator<? extends T> it) {
        this.iterator = (Iterator<T>) it;
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Removal is refused, so the wrapped source is never changed through this view.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
