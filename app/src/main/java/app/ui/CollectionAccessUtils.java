/*
 * Lookups into lists and maps that return null instead of throwing when the collection, key or
 * index is absent.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;
import java.util.Map;

public final class CollectionAccessUtils {
    /**
     * Null list or index outside 0..size-1 gives null, e.g. n=3 on a three-item list; only
     * in-range reads reach ListProtector.get.
     */
    public static final Object getListItemOrNull(int n, List list) {
        boolean validIndex;
        if (list == null || n >= list.size() || n < 0) {
            validIndex = false;
        } else {
            validIndex = true;
        }
        if (validIndex) {
            return ListProtector.get(list,n);
        }
        return null;
    }

    /**
     * Null map, null key or missing key gives null; a key mapped to null also gives null, so
     * callers cannot tell these apart.
     */
    public static final Object getMapValueOrNull(Object k, Map map) {
        boolean hasEntry;
        if (map == null || k == null || !map.containsKey(k)) {
            hasEntry = false;
        } else {
            hasEntry = true;
        }
        if (hasEntry) {
            return map.get(k);
        }
        return null;
    }
}
