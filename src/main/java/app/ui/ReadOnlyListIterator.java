/*
 * A bidirectional list iterator over a JsonArrayWrapper's array. It keeps its position in cursor
 * and passes each index to the array's LJJIII, converting the result with JsonValueConverter. add,
 * set and remove always throw.
 */
package app.ui;

import com.google.gson.JsonElement;

import java.util.ListIterator;

public final class ReadOnlyListIterator implements ListIterator<Object>, ChildIterable {
    /**
     * The index that next() reads. previous() reads cursor - 1.
     */
    public int cursor;
    public final JsonArrayWrapper list;

    public ReadOnlyListIterator(JsonArrayWrapper arrayWrapper, int i) {
        this.list = arrayWrapper;
        // The starting index is used as given, with no range check.
        this.cursor = i;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasNext() {
        // The size is read on every call, so the bound follows the array's current length.
        return this.cursor < this.list.array.size();
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        int i = this.cursor;
        // The cursor advances before the read. For example, with cursor 2, index 2 is read and
        // cursor is left at 3.
        this.cursor = i + 1;
        JsonElement element = this.list.array.LJJIII(i);
        Object convertElement = element != null ? JsonValueConverter.convertElement(element) : null;
        return convertElement;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        int i = this.cursor - 1;
        // The cursor moves back first and the element at the new position is read. So next()
        // followed by previous() returns the same element twice.
        this.cursor = i;
        JsonElement element = this.list.array.LJJIII(i);
        Object convertElement = element != null ? JsonValueConverter.convertElement(element) : null;
        return convertElement;
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
