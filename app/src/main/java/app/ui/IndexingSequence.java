/*
 * A sequence that pairs every source element with its index. Each iterator() call starts counting
 * from zero again.
 */
package app.ui;

import java.util.Iterator;

import kotlin.collections.IndexedValue;
import kotlin.sequences.Sequence;

public final class IndexingSequence<T> implements Sequence<IndexedValue<? extends T>> {
    public final Sequence<T> source;

    public IndexingSequence(Sequence<? extends T> source) {
        this.source = (Sequence<T>) source;
    }

    @Override
    public Iterator<IndexedValue<? extends T>> iterator() {
        return new IndexedIterator(this);
    }
}
