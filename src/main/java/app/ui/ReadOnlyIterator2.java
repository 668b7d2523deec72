/*
 * Forward iterator over an ElementDescriptor that counts down how many elements remain instead of
 * storing a position. Kind 0 reads elements with get and kind 1 with getItem, and both refuse
 * remove. The starting count is the size read once at construction.
 */
package app.ui;

import java.util.Iterator;

public class ReadOnlyIterator2 implements ChildIterable, Iterator {
    public final int kind;
    public Object source;
    /**
     * Starts at the source size and drops by one on each call to next.
     */
    public int remaining;

    public ReadOnlyIterator2(ElementDescriptor elementDescriptor, int kind) {
        this.kind = kind;
        this.source = elementDescriptor;
        this.remaining = elementDescriptor.size();
    }

    public static final boolean hasMoreItems(ReadOnlyIterator2 iterator) {
        // next does no bounds check, so callers must check hasNext; after the last element
        // remaining is 0 and another next would ask for index size.
        return iterator.remaining > 0;
    }

    public static final boolean hasMoreItemsAlt(ReadOnlyIterator2 iterator) {
        return iterator.remaining > 0;
    }

    public static final Object nextElement(ReadOnlyIterator2 iterator) {
        ElementDescriptor elementDescriptor = (ElementDescriptor) iterator.source;
        // The index is size minus remaining, taken before the decrement: with size 3, remaining
        // goes 3, 2, 1 and the indices read are 0, 1, 2. Size is read again here, so the source
        // must keep its size during iteration.
        return elementDescriptor.get(elementDescriptor.size() - iterator.remaining--);
    }

    public static final Object nextItem(ReadOnlyIterator2 iterator) {
        ElementDescriptor elementDescriptor = (ElementDescriptor) iterator.source;
        return elementDescriptor.getItem(elementDescriptor.size() - iterator.remaining--);
    }

    /**
     * Both kinds throw, so elements can never be removed from the descriptor through this
     * iterator.
     */
    public static final void removeUnsupported(ReadOnlyIterator2 iterator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public static final void removeUnsupportedAlt(ReadOnlyIterator2 iterator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return hasMoreItems((ReadOnlyIterator2) this);
            case 1:
                return hasMoreItemsAlt((ReadOnlyIterator2) this);
            default:
                return false;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                return nextElement((ReadOnlyIterator2) this);
            case 1:
                return nextItem((ReadOnlyIterator2) this);
            default:
                return null;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        // An unknown kind falls back to Iterator's default remove, which also throws
        // UnsupportedOperationException.
        switch (this.kind) {
            case 0:
                removeUnsupported((ReadOnlyIterator2) this);
                return;
            case 1:
                removeUnsupportedAlt((ReadOnlyIterator2) this);
                return;
            default:
                Iterator.super.remove();
                return;
        }
    }
}
