/*
 * Walks a chain of FlowAction nodes from the head passed in, each step following the current
 * node's next field; the chain is read-only, so removal is rejected.
 */
package app.ui;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class FlowActionIterator implements Iterator<FlowAction>, KMappedMarker {
    public FlowAction current;

    public FlowActionIterator(FlowAction head) {
        this.current = head;
    }

    @Override
    public final boolean hasNext() {
        return current != null;
    }

    @Override
    public final FlowAction next() {
        // Calling next() past the end of the chain, or after construction with a null head, throws
        // as the Iterator contract requires.
        if (current == null) {
            throw new NoSuchElementException();
        }
        FlowAction node = current;
        current = current.next;
        return node;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
