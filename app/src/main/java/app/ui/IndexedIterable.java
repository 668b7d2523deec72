/*
 * Iterable that pairs each element with its position as an IndexedValue. On each iterator() call
 * it wraps a fresh iterator taken from the supplier.
 */
package app.ui;

import java.util.Iterator;

import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class IndexedIterable<T> implements Iterable<IndexedValue<T>>, KMappedMarker {
    public final Function0<Iterator<T>> iteratorProvider;

    public IndexedIterable(Function0<? extends Iterator<? extends T>> iteratorProvider) {
        this.iteratorProvider = (Function0<Iterator<T>>) (Function0) iteratorProvider;
    }

    @Override
    public final Iterator<IndexedValue<T>> iterator() {
        // Invoking the supplier on each call gives every traversal its own underlying iterator.
        return new IndexingIterator<>(this.iteratorProvider.invoke());
    }
}
