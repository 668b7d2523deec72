/*
 * Exposes a JavaOnlyMap's keys through ReadableMapKeySetIterator by wrapping its key set iterator.
 */
package app.ui;

import com.zenlafen.react.bridge.JavaOnlyMap;
import com.zenlafen.react.bridge.ReadableMapKeySetIterator;

import java.util.Iterator;

public final class MapKeyIterator implements ReadableMapKeySetIterator {

    public final Iterator<String> iterator;

    public MapKeyIterator(JavaOnlyMap map) {
        this.iterator = map.keySet().iterator();
    }

    @Override
    public final boolean hasNextKey() {
        return this.iterator.hasNext();
    }

    @Override
    public final String nextKey() {
        // Calling past the last key throws NoSuchElementException under the Iterator contract, so
        // check hasNextKey first.
        return this.iterator.next();
    }
}
