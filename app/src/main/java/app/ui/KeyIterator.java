/*
 * Turns an iterator of map entries into an iterator of their keys. hasNext and next defer to the
 * delegate, and next returns getKey of each entry. remove always throws, so the underlying
 * collection cannot be changed through this iterator.
 */
package app.ui;

import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class KeyIterator implements Iterator<Object>, KMappedMarker {
    public final Iterator<? extends Map.Entry<?, ?>> delegate;

    public KeyIterator(Iterator<? extends Map.Entry<?, ?>> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next().getKey();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
