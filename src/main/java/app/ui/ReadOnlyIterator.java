/*
 * An iterator over the Gson array held by a JsonArrayWrapper. It converts each element with
 * JsonValueConverter as it is returned and rejects removal.
 */
package app.ui;

import com.google.gson.JsonElement;

import java.util.Iterator;

public final class ReadOnlyIterator implements Iterator<Object>, ChildIterable {
    public final Iterator<JsonElement> iterator;

    public ReadOnlyIterator(JsonArrayWrapper arrayWrapper) {
        // The array's iterator is obtained once, here, and every later call delegates to it.
        this.iterator = arrayWrapper.array.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        JsonElement next = this.iterator.next();
        // A null element comes back as null without going through the converter.
        Object convertElement = next != null ? JsonValueConverter.convertElement(next) : null;
        return convertElement;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
