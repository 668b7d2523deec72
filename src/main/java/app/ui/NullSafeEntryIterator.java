/*
 * Wraps each element from the delegate in a NullSafeEntry, so the delegate must yield Map.Entry
 * objects or next throws ClassCastException.
 */
package app.ui;

import java.util.Iterator;
import java.util.Map;

public final class NullSafeEntryIterator implements Iterator {
    public final Iterator delegate;

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return new NullSafeEntry((Map.Entry) this.delegate.next());
    }

    public NullSafeEntryIterator(Iterator it) {
        this.delegate = it;
    }
}
