/*
 * A lazy sequence built from a source, a per-item transformer and a mapper from each transformed
 * value to an iterator. Every iterator() call starts a fresh FilterIterator over a new source
 * iterator.
 */
package app.ui;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class FilterSequence<T, R, E> implements Sequence<E> {
    public final Sequence<T> source;
    public final Function1<T, R> transformer;
    public final Function1<R, Iterator<E>> iteratorMapper;

    public FilterSequence(Sequence<? extends T> source, Function1<? super T, ? extends R> transformer, Function1<? super R, ? extends Iterator<? extends E>> iteratorMapper) {
        this.source = (Sequence<T>) source;
        this.transformer = (Function1<T, R>) transformer;
        this.iteratorMapper = (Function1<R, Iterator<E>>) (Function1) iteratorMapper;
    }

    @Override
    public Iterator<E> iterator() {
        return new FilterIterator(this);
    }
}
