/*
 * Ordered key/value sequence backed by an ArrayList. add appends each pair, keeps duplicate keys,
 * and iteration yields pairs in insertion order.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;

public final class KeyValueList implements Sequence<ValueElement> {
    public final List<ValueElement> entries = new ArrayList<>();

    public final void add(String key, Object value) {
        entries.add(new ValueElement(key, value));
    }

    @Override
    public final Iterator<ValueElement> iterator() {
        // The iterator is live over the list, so adding during iteration throws
        // ConcurrentModificationException.
        return entries.iterator();
    }
}
