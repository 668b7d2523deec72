/*
 * Wraps a source iterator and pairs each element with its zero-based position as an IndexedValue.
 */
package app.ui;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class IndexedIterator implements Iterator, KMappedMarker {
    public final Iterator source;
    public int index;

    public IndexedIterator(IndexingSequence parent) {
        this.source = parent.source.iterator();
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        Iterator iterator = source;
        int currentIndex = index;
        index = currentIndex + 1;
        // Once the counter wraps negative after Integer.MAX_VALUE elements, a count-overflow error
        // is thrown instead of yielding a negative index.
        if (currentIndex < 0) {
            CollectionsKt.throwCountOverflow();
            throw null;
        }
        return new IndexedValue(currentIndex, iterator.next());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
