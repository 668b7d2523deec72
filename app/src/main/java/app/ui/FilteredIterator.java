/*
 * Lazily walks the source of a FilteringSequence and yields only the items whose predicate result
 * equals the sequence's sendWhen flag. The state field holds one item of lookahead: -1 means not
 * yet computed, 1 means an item is buffered in nextItem, and 0 means the source is exhausted. Both
 * hasNext and next call computeNext only while the state is -1, so repeated hasNext calls never
 * consume extra source items.
 */
package app.ui;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilteredIterator implements Iterator, KMappedMarker {
    public Object nextItem;
    public final FilteringSequence sequence;
    public final Iterator sourceIterator;
    public int state;

    public FilteredIterator(FilteringSequence filteringSequence) {
        int i = -1;
        this.sequence = filteringSequence;
        this.sourceIterator = filteringSequence.source.iterator();
        this.state = i;
    }

    public final void computeNext() {
        Object item;
        while (true) {
            Iterator it = this.sourceIterator;
            if (it.hasNext()) {
                item = it.next();
                FilteringSequence sequence = this.sequence;
                Boolean invoke = (Boolean) sequence.predicate.invoke(item);
                boolean booleanValue = invoke.booleanValue();

                // When sendWhen is true, matching items pass. When it is false, the predicate acts
                // as a rejection filter, so an item passes only when the predicate returns false.
                if (booleanValue == sequence.sendWhen) {
                    this.nextItem = item;
                    this.state = 1;
                    return;
                }
            } else {
                this.state = 0;
                return;
            }
        }
    }

    @Override
    public final boolean hasNext() {
        int i = -1;
        if (this.state == i) {
            computeNext();
        }
        if (this.state == 1) {
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        Object nextItem = null;
        if (this.state == -1) {
            computeNext();
        }
        int i = this.state;
        if (i == 0) {
            throw new NoSuchElementException();
        } else {
            nextItem = this.nextItem;
        }
        // Clearing the buffer and resetting to -1 makes the next hasNext or next pull a fresh
        // item, and drops the reference to the returned one.
        this.nextItem = null;
        this.state = -1;
        return nextItem;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
