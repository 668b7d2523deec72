/*
 * Lazy iterator for FilteringSequence2 that pulls from the source sequence's iterator and tests
 * each element with the parent's predicate. The state field is -1 when the next element has not
 * been computed yet, 1 when nextItem holds an accepted element, and 0 when iteration has ended.
 * hasNext and next call calcNext only in state -1, so calling hasNext again and again never
 * advances the source.
 */
package app.ui;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilteringIterator implements Iterator, KMappedMarker {

    // Looks at the next source element only; the first element rejected by the predicate ends the iteration.
    public final void calcNext() {
        if (this.iterator.hasNext()) {
            Object item = this.iterator.next();
            if (((Boolean) this.parent.predicate.invoke(item)).booleanValue()) {
                this.state = 1;
                this.nextItem = item;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public boolean hasNext() {
        if (this.state == -1) {
            calcNext();
        }
        return this.state == 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object next() {
        if (this.state == -1) {
            calcNext();
        }
        if (this.state == 0) {
            throw new NoSuchElementException();
        }
        Object result = this.nextItem;
        this.nextItem = null;
        // Going back to -1 makes the next hasNext or next fetch a new element, and clearing
        // nextItem stops the iterator from holding the returned object.
        this.state = -1;
        return result;
    }

    public FilteringIterator(FilteringSequence2 sequence) {
        this.parent = sequence;
        this.iterator = sequence.source.iterator();
        this.state = -1;
    }

    public final Iterator iterator;
    public int state;
    public Object nextItem;

    public final FilteringSequence2 parent;
}
