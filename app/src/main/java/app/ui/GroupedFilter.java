/*
 * Holds groups of key-to-value maps and answers, for each group, which values belong to a given
 * collection of keys.
 */
package app.ui;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class GroupedFilter {
    public final Map groups;

    public GroupedFilter(Map groups) {
        this.groups = groups;
    }

    /**
     * Every group appears in the result with an unmodifiable set of the values whose keys are in
     * keys. For groups {a: {k1: v1, k2: v2}} and keys [k1] the result is {a: [v1]}, and a group
     * with no match maps to an empty set. Equal values under different keys collapse into one
     * entry.
     */
    public final Map filter(Collection keys) {
        HashMap result = new HashMap<>();
        for (Object group : this.groups.keySet()) {
            Set values;
            if (!this.groups.containsKey(group)) {
                values = Collections.emptySet();
            } else {
                HashSet matched = new HashSet<>();
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.groups.get(group)).entrySet()) {
                    if (keys.contains(entry.getKey())) {
                        matched.add(entry.getValue());
                    }
                }
                values = Collections.unmodifiableSet(matched);
            }
            result.put(group, values);
        }
        return result;
    }
}
