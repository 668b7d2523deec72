/*
 * Flattens a sequence lazily. Each source item goes through the parent's transformer and then its
 * iteratorMapper, and the elements of each resulting inner iterator are yielded in order. The
 * state field caches the result of advance, so hasNext can be called repeatedly without using up
 * anything. next resets the state, so the following call looks ahead again.
 */
package app.ui;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilterIterator implements Iterator, KMappedMarker {
    public Iterator currentIterator;
    public final Iterator outerIterator;
    public final FilterSequence parent;
    /**
     * 0 means not yet checked, 1 means currentIterator has an element ready, and 2 means every
     * level is exhausted and stays so.
     */
    public int state;

    public FilterIterator(FilterSequence parent) {
        this.parent = parent;
        this.outerIterator = parent.source.iterator();
    }

    public boolean advance() {
        Iterator current = this.currentIterator;
        if (current != null && current.hasNext()) {
            state = 1;
            return true;
        }

        // Empty inner iterators are skipped here, so currentIterator is only replaced by one that
        // has a pending element.
        while (outerIterator.hasNext()) {
            Object item = outerIterator.next();
            FilterSequence parent = this.parent;
            Iterator nextIterator = (Iterator) parent.iteratorMapper.invoke(parent.transformer.invoke(item));

            if (nextIterator.hasNext()) {
                currentIterator = nextIterator;
                state = 1;
                return true;
            }
        }

        state = 2;
        currentIterator = null;
        return false;
    }

    @Override
    public boolean hasNext() {
        int currentState = this.state;
        if (currentState == 1) return true;
        if (currentState == 2) return false;
        return advance();
    }

    @Override
    public Object next() {
        int currentState = this.state;
        if (currentState == 2) {
            throw new NoSuchElementException();
        }

        if (currentState == 0 && !advance()) {
            throw new NoSuchElementException();
        }
        state = 0;
        return currentIterator.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
