/*
 * Map helpers: single-entry maps, sorted copies, and a capacity for an entry count.
 */
package app.ui;

import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import kotlin.Pair;

public class MapsKt extends MapsKtBase {
    public static final <K, V> Map<K, V> singletonMapFromPair(Pair<? extends K, ? extends V> pair) {
        return Collections.singletonMap(pair.getFirst(), pair.getSecond());
    }

    public static final SortedMap toSortedMap(Comparator comparator, Map map) {
        // Keys that compare equal under comparator collapse into one entry, holding the value put
        // last.
        TreeMap treeMap = new TreeMap(comparator);
        treeMap.putAll(map);
        return treeMap;
    }

    /**
     * Example: 2 gives 3; 10 gives 10/0.75+1 = 14.33, truncated to 14; negatives come back
     * unchanged; 1073741824 and above give Integer.MAX_VALUE.
     */
    public static final int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            return (int) ((expectedSize / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
