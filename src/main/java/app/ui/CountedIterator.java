/*
 * Iterates in one of four modes set by `type`: skipping the first N elements of a sequence,
 * yielding at most N, walking a SparseArray's values, or walking a ViewGroup's children.
 * `remaining` means different things by mode: in drop and take modes it counts down, and in the
 * SparseArray and ViewGroup modes it counts up as the next index. `hasNext`, `next` and `remove`
 * each switch on `type` and delegate to a static helper for that mode. Removal throws in every
 * known mode.
 */
package app.ui;

import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class CountedIterator implements ChildIterable, Iterator {
    // Selects the iteration mode: 0 drop, 1 take, 2 SparseArray values, 3 ViewGroup children.
    public final int type;
    /**
     * Drop and take modes: elements still to skip or to yield. SparseArray and ViewGroup modes:
     * next index to read, starting at 0 because the third constructor leaves it unset.
     */
    public int remaining;
    /**
     * An Iterator obtained from the sequence in drop and take modes, or the SparseArray or
     * ViewGroup itself in the other two modes.
     */
    public Object source;

    public CountedIterator(TakeSequence takeSequence, int type) {
        this.type = type;
        this.remaining = takeSequence.count;
        this.source = takeSequence.source.iterator();
    }

    public CountedIterator(DropSequence dropSequence, int type) {
        this.type = type;
        this.source = dropSequence.source.iterator();
        this.remaining = dropSequence.count;
    }

    /**
     * Used for SparseArray and ViewGroup modes, where iteration starts at index 0.
     */
    public CountedIterator(Object source, int type) {
        this.type = type;
        this.source = source;
    }

    /**
     * Skips lazily on first use and leaves remaining at 0, so later calls only query the source.
     * For five elements with a drop count of 2, two are discarded and true is returned.
     */
    public static final boolean hasNextAfterDrop(CountedIterator self) {
        while (self.remaining > 0 && ((Iterator) self.source).hasNext()) {
            ((Iterator) self.source).next();
            self.remaining--;
        }
        return ((Iterator) self.source).hasNext();
    }

    /**
     * False once the count is spent, even if the source has more, or as soon as the source runs
     * out.
     */
    public static final boolean hasNextWithinTake(CountedIterator self) {
        return self.remaining > 0 && ((Iterator) self.source).hasNext();
    }

    /**
     * Checks against the live size on each call, so entries added or removed between calls change
     * what is visited.
     */
    public static final boolean hasNextSparseValue(CountedIterator self) {
        return self.remaining < ((SparseArray) self.source).size();
    }

    public static final boolean hasNextChild(CountedIterator self) {
        return self.remaining < ((ViewGroup) self.source).getChildCount();
    }

    /**
     * Repeats the skip so that `next` works without a prior `hasNext`. If the source is shorter
     * than the drop count, the final `next` fails as the source iterator does.
     */
    public static final Object nextAfterDrop(CountedIterator self) {
        while (self.remaining > 0 && ((Iterator) self.source).hasNext()) {
            ((Iterator) self.source).next();
            self.remaining--;
        }
        return ((Iterator) self.source).next();
    }

    /**
     * The count is decremented before reading, so a source that runs out early still consumes one
     * unit of the count.
     */
    public static final Object nextWithinTake(CountedIterator self) {
        if (self.remaining == 0) {
            throw new NoSuchElementException();
        }
        self.remaining--;
        return ((Iterator) self.source).next();
    }

    public static final Object nextSparseValue(CountedIterator self) {
        return ((SparseArray) self.source).valueAt(self.remaining++);
    }

    /**
     * ViewGroup.getChildAt returns null past the child count, so callers rely on `hasNext` to
     * stop.
     */
    public static final Object nextChild(CountedIterator self) {
        return ((ViewGroup) self.source).getChildAt(self.remaining++);
    }

    public static final void removeUnsupportedDrop(CountedIterator self) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public static final void removeUnsupportedTake(CountedIterator self) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public static final void removeUnsupportedSparse(CountedIterator self) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public static final void removeUnsupportedChild(CountedIterator self) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasNext() {
        switch (type) {
            case 0:
                return hasNextAfterDrop(this);
            case 1:
                return hasNextWithinTake(this);
            case 2:
                return hasNextSparseValue(this);
            case 3:
                return hasNextChild(this);
        }
        // An unknown `type` reports no elements, and `next` returns null for it.
        return false;
    }

    @Override
    public final Object next() {
        switch (type) {
            case 0:
                return nextAfterDrop(this);
            case 1:
                return nextWithinTake(this);
            case 2:
                return nextSparseValue(this);
            case 3:
                return nextChild(this);
        }
        return null;
    }

    @Override
    public final void remove() {
        switch (type) {
            case 0:
                removeUnsupportedDrop(this);
                return;
            case 1:
                removeUnsupportedTake(this);
                return;
            case 2:
                removeUnsupportedSparse(this);
                return;
            case 3:
                removeUnsupportedChild(this);
                return;
            default:
                // Reached only for an unknown `type`. The default `Iterator.remove` also throws
                // UnsupportedOperationException.
                Iterator.super.remove();
        }
    }
}
