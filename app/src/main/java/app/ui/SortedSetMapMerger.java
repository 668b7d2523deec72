/*
 * Merges lists of strings into a map of sorted sets under the same keys, creating an empty set for
 * each new key.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

public final class SortedSetMapMerger {
    public static final void mergeValues(Map<String, SortedSet<String>> target, Map<String, ? extends List<String>> source) {
        for (Map.Entry<String, ? extends List<String>> entry : source.entrySet()) {
            if (!target.containsKey(entry.getKey())) {
                String[] elements = new String[0];
                TreeSet<String> set = new TreeSet<>();
                CollectionUtils.addAll(set, elements);
                target.put(entry.getKey(), set);
            }
            // target must be a LinkedHashMap because of this cast; e.g. source {a=[y, x, y]}
            // merged into an empty target gives {a=[x, y]}, since the TreeSet sorts and drops
            // duplicates.
            SortedSet<String> values = (SortedSet) ((LinkedHashMap) target).get(entry.getKey());
            if (values != null) {
                values.addAll(entry.getValue());
            }
        }
    }
}
