/*
 * Walks the direct children of a ViewGroup in index order, one per next() call, as a read-only
 * Iterator. The kind given at construction picks one static helper per operation, and for kinds 0
 * to 4 the helpers behave the same. hasNext compares the cursor with the live child count, next
 * returns the child at the cursor and advances it, and remove always throws. The count is read
 * again on every hasNext call, so adding or removing children mid-walk shifts what later calls
 * see.
 */
package app.ui;

import android.view.ViewGroup;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public class SwitchChildIterator implements KMappedMarker, Iterator {
    public Object group;
    /**
     * Cursor holding the index of the next child to return; it starts at 0 and only grows, by one
     * per next() call.
     */
    public int index;
    public final int kind;

    public SwitchChildIterator(ViewGroup viewGroup, int kind) {
        this.kind = kind;
        this.group = viewGroup;
    }

    public static final boolean hasNextChild0(SwitchChildIterator self) {
        // Reads getChildCount() on every call rather than caching it, so the bound follows the
        // group's current size; an empty group answers false at once.
        return self.index < ((ViewGroup) self.group).getChildCount();
    }

    public static final boolean hasNextChild1(SwitchChildIterator self) {
        return self.index < ((ViewGroup) self.group).getChildCount();
    }

    public static final boolean hasNextChild2(SwitchChildIterator self) {
        return self.index < ((ViewGroup) self.group).getChildCount();
    }

    public static final boolean hasNextChild3(SwitchChildIterator self) {
        return self.index < ((ViewGroup) self.group).getChildCount();
    }

    public static final boolean hasNextChild4(SwitchChildIterator self) {
        return self.index < ((ViewGroup) self.group).getChildCount();
    }

    /**
     * Saves the cursor, moves it one past, then returns the child at the saved index. For example,
     * with three children successive calls yield indices 0, 1 and 2, after which hasNext sees 3 <
     * 3 and answers false.
     */
    public static final Object nextChild0(SwitchChildIterator self) {
        ViewGroup parent = (ViewGroup) self.group;
        int index = self.index;
        self.index = index + 1;
        // Past the last child, getChildAt returns null, so calling next() without a true hasNext()
        // yields null rather than throwing NoSuchElementException.
        return parent.getChildAt(index);
    }

    public static final Object nextChild1(SwitchChildIterator self) {
        ViewGroup parent = (ViewGroup) self.group;
        int index = self.index;
        self.index = index + 1;
        return parent.getChildAt(index);
    }

    public static final Object nextChild2(SwitchChildIterator self) {
        ViewGroup parent = (ViewGroup) self.group;
        int index = self.index;
        self.index = index + 1;
        return parent.getChildAt(index);
    }

    public static final Object nextChild3(SwitchChildIterator self) {
        ViewGroup parent = (ViewGroup) self.group;
        int index = self.index;
        self.index = index + 1;
        return parent.getChildAt(index);
    }

    public static final Object nextChild4(SwitchChildIterator self) {
        ViewGroup parent = (ViewGroup) self.group;
        int index = self.index;
        self.index = index + 1;
        return parent.getChildAt(index);
    }

    /**
     * The children are exposed read-only, so removal has to go through the ViewGroup itself.
     */
    public static final void removeUnsupported0(SwitchChildIterator self) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public static final void removeUnsupported1(SwitchChildIterator self) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public static final void removeUnsupported2(SwitchChildIterator self) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public static final void removeUnsupported3(SwitchChildIterator self) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public static final void removeUnsupported4(SwitchChildIterator self) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasNext() {
        // Uses the same kind switch as next() and remove(); an unknown kind reports no elements.
        switch (this.kind) {
            case 0:
                return hasNextChild0(this);
            case 1:
                return hasNextChild1(this);
            case 2:
                return hasNextChild2(this);
            case 3:
                return hasNextChild3(this);
            case 4:
                return hasNextChild4(this);
            default:
                return false;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                return nextChild0(this);
            case 1:
                return nextChild1(this);
            case 2:
                return nextChild2(this);
            case 3:
                return nextChild3(this);
            case 4:
                return nextChild4(this);
            // An unknown kind returns null from next().
            default:
                return null;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                removeUnsupported0(this);
                return;
            case 1:
                removeUnsupported1(this);
                return;
            case 2:
                removeUnsupported2(this);
                return;
            case 3:
                removeUnsupported3(this);
                return;
            case 4:
                removeUnsupported4(this);
                return;
            default:
                // An unknown kind falls back to Iterator's default remove, which also throws
                // UnsupportedOperationException.
                Iterator.super.remove();
                return;
        }
    }
}
