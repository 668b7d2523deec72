/*
 * Walks a list in both directions through ListProtector's static helpers, like
 * ProtectedListIterator, but cursor holds the index of the previous element rather than the next.
 * next() and add() first move the cursor forward. previous() reads at the cursor, then moves back.
 * remove() and set() act on the element at the cursor.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ProtectedOffsetListIterator<T> implements ListIterator<T>, KMappedMarker {
    public final List<T> list;
    /**
     * Always one less than nextIndex; -1 means positioned before the first element.
     */
    public int cursor;

    public ProtectedOffsetListIterator(List<T> list, int index) {
        this.list = list;
        // E.g. index 0 stores -1, so hasPrevious is false and next() reads element 0.
        this.cursor = index - 1;
    }

    @Override
    public final void add(T element) {
        int index = this.cursor + 1;
        this.cursor = index;
        ListProtector.add(this.list, index, element);
    }

    @Override
    public final boolean hasNext() {
        // E.g. size 3 with cursor 1: since 1 < 2, element 2 is still ahead.
        return this.cursor < this.list.size() - 1;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor >= 0;
    }

    @Override
    public final T next() {
        int index = this.cursor + 1;
        this.cursor = index;
        return ListProtector.get(this.list, index);
    }

    @Override
    public final int nextIndex() {
        return this.cursor + 1;
    }

    @Override
    public final T previous() {
        int index = this.cursor;
        // The element at the cursor is read after the cursor has been lowered, so a following
        // next() returns the same element again.
        this.cursor--;
        return ListProtector.get(this.list, index);
    }

    @Override
    public final int previousIndex() {
        return this.cursor;
    }

    @Override
    public final void remove() {
        ListProtector.remove(this.list, this.cursor);
        // Lowering the cursor keeps nextIndex on the element that followed the removed one.
        this.cursor--;
    }

    @Override
    public final void set(T element) {
        ListProtector.set(this.list, this.cursor, element);
    }
}
