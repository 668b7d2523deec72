/*
 * Map helpers: a ListIterable view over a map's entry set, and a conversion of a map into a list
 * of key-value Pairs in the map's iteration order.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public class MapEntryUtils extends BaseMapUtils {
    public static final ListIterable entrySetView(Map map) {
        Set set = map.entrySet();
        return new ListIterable(set);
    }

    public static final <K, V> List<Pair<K, V>> toPairList(Map<? extends K, ? extends V> map) {
        // An empty map gives the shared empty list, and a one-entry map gives a singleton list.
        // Larger maps get an ArrayList sized to the map and filled in iteration order.
        if (map.size() == 0) {
            return EmptyList2.INSTANCE;
        }

        Iterator<? extends Map.Entry<? extends K, ? extends V>> iterator = map.entrySet().iterator();
        if (!iterator.hasNext()) {
            return EmptyList2.INSTANCE;
        }

        Map.Entry<? extends K, ? extends V> entry = iterator.next();
        if (!iterator.hasNext()) {
            return Collections.singletonList(new Pair<>(entry.getKey(), entry.getValue()));
        }

        ArrayList<Pair<K, V>> result = new ArrayList<>(map.size());
        result.add(new Pair<>(entry.getKey(), entry.getValue()));

        do {
            Map.Entry<? extends K, ? extends V> nextEntry = iterator.next();
            result.add(new Pair<>(nextEntry.getKey(), nextEntry.getValue()));
        } while (iterator.hasNext());

        return result;
    }
}
