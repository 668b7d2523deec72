package app.ui;

import java.util.Iterator;

import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function0;

public final class IndexedIterable<T> implements Iterable<IndexedValue<T>>, ChildIterable {
    public final Function0<Iterator<T>> iteratorProvider;

    public IndexedIterable(Function0<? extends Iterator<? extends T>> iteratorProvider) {
        this.iteratorProvider = (Function0<Iterator<T>>) (Function0) iteratorProvider;
    }

    @Override
    public final Iterator<IndexedValue<T>> iterator() {
        // A new iterator is requested per call. Repeated traversal works only if the provider
        // returns a fresh one each time.
        return new IndexingIterator<>(this.iteratorProvider.invoke());
    }
}
