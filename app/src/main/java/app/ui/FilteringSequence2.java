/*
 * Sequence that pairs a source sequence with a predicate. Each iterator() call returns a new
 * FilteringIterator that reads source and predicate from this object, so each traversal gets its
 * own source iterator.
 */
package app.ui;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class FilteringSequence2<T> implements Sequence<T> {
    @Override
    public Iterator<T> iterator() {
        return new FilteringIterator(this);
    }

    public FilteringSequence2(Sequence<? extends T> sequence, Function1<? super T, Boolean> function1) {
        this.source = (Sequence<T>) sequence;
        this.predicate = (Function1<T, Boolean>) function1;
    }

    public final Sequence<T> source;
    public final Function1<T, Boolean> predicate;
}
