/*
 * Walks a list in both directions, routing every read and change through ListProtector's static
 * helpers instead of calling the list directly. cursor is the index that next() reads. lastRet
 * remembers the index last returned by next() or previous(), and set() writes there.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ProtectedListIterator<T> implements ListIterator<T>, KMappedMarker {
    public final List<T> list;
    public int cursor;
    /**
     * Stays -1 until next() or previous() runs; remove() and add() leave it unchanged.
     */
    private int lastRet = -1;

    /**
     * index is the first position next() reads; e.g. index 2 on a five-element list gives
     * previousIndex 1 and nextIndex 2.
     */
    public ProtectedListIterator(List<T> list, int index) {
        this.list = list;
        this.cursor = index;
    }

    @Override
    public final void add(T obj) {
        ListProtector.add(this.list, this.cursor, obj);
        // Stepping past the inserted element means a following next() returns the element that sat
        // at the cursor before the insert.
        this.cursor++;
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.list.size();
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final T next() {
        int i = this.cursor;
        // The cursor advances without consulting hasNext, so any bounds handling is left to
        // ListProtector.get.
        this.cursor = i + 1;
        this.lastRet = i;
        return ListProtector.get(this.list, i);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final T previous() {
        int i = this.cursor - 1;
        this.cursor = i;
        this.lastRet = i;
        return ListProtector.get(this.list, i);
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void remove() {
        int i = this.cursor - 1;
        // The element just before the cursor is removed and the cursor moves onto its old index,
        // so nextIndex still points at the element that followed it.
        this.cursor = i;
        ListProtector.remove(this.list, i);
    }

    @Override
    public final void set(T obj) {
        ListProtector.set(this.list, this.lastRet, obj);
    }
}
