/*
 * Read-only iterator over either the children of a ViewGroup (ids 0 and 2) or the five fields of a
 * ViewTriple (id 1). The index field holds the cursor, and hasNext and next read and advance it
 * through static helpers. remove throws for every id.
 */
package app.ui;

import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ChildViewIterator2 implements ChildIterable, Iterator {
    // Selects which of the merged iterator behaviours this instance uses
    public final int id;
    public Object source;
    /**
     * Cursor position. For ViewGroup ids it is the next child position, starting at 0 by default.
     * For id 1 it is the slot last returned, starting at -1.
     */
    public int index;

    public ChildViewIterator2(ViewTriple viewTriple, int i) {
        this.id = i;
        this.source = viewTriple;
        this.index = -1;
    }

    public ChildViewIterator2(ViewGroup viewGroup, int i) {
        this.id = i;
        this.source = viewGroup;
    }

    public static final boolean hasNextItem(ChildViewIterator2 iterator) {
        switch (iterator.id) {
            case 0:
                return iterator.index < ((ViewGroup) iterator.source).getChildCount();
            case 1:
                // Starting from -1, next is allowed while index is 0 to 3 and lifts it to at most
                // 4. So five items come out in order: first, second, third, fourth, fifth.
                return iterator.index < 4;
            case 2:
                return iterator.index < ((ViewGroup) iterator.source).getChildCount();
            default:
                return false;
        }
    }

    public static final Object nextItem(ChildViewIterator2 iterator) {
        switch (iterator.id) {
            case 0:
                // Post-increment reads the current position and then advances, so a group with 3
                // children yields positions 0, 1 and 2, after which hasNext is false.
                return ((ViewGroup) iterator.source).getChildAt(iterator.index++);
            case 1:
                // Incrementing before the lookup leaves index naming the slot just returned.
                // Calling next after the fifth item throws NoSuchElementException rather than
                // returning null.
                int i = iterator.index + 1;
                iterator.index = i;
                Object item;
                if (i == 0) {
                    item = ((ViewTriple) iterator.source).first;
                } else {
                    if (i == 1) {
                        item = ((ViewTriple) iterator.source).second;
                    } else {
                        if (i == 2) {
                            item = ((ViewTriple) iterator.source).third;
                        } else {
                            if (i == 3) {
                                item = ((ViewTriple) iterator.source).fourth;
                            } else {
                                if (i != 4) {
                                    throw new NoSuchElementException();
                                }
                                item = ((ViewTriple) iterator.source).fifth;
                            }
                        }
                    }
                }
                return item;
            case 2:
                // Same walk as id 0: getChildCount is read on every hasNext, so children added or
                // removed between calls change the range.
                return ((ViewGroup) iterator.source).getChildAt(iterator.index++);
            default:
                return null;
        }
    }

    public static final void removeItem(ChildViewIterator2 iterator) {
        switch (iterator.id) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                return;
        }
    }

    @Override
    public final boolean hasNext() {
        return hasNextItem(this);
    }

    @Override
    public final Object next() {
        return nextItem(this);
    }

    @Override
    public final void remove() {
        switch (this.id) {
            case 0:
            case 1:
            case 2:
                removeItem(this);
                return;
            default:
                // Ids outside 0 to 2 fall back to the interface default, which throws
                // UnsupportedOperationException as well.
                Iterator.super.remove();
        }
    }
}
