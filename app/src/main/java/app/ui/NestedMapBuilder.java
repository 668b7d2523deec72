/*
 * Mutable builder that collects key-to-value maps per group and freezes them into a GroupedFilter.
 */
package app.ui;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class NestedMapBuilder {
    public final Map groups = new HashMap<>();

    public final GroupedFilter build() {
        HashMap frozenGroups = new HashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) this.groups.entrySet()) {
            // Inner maps are copied before wrapping, so later put calls on this builder do not
            // change a filter that is already built.
            frozenGroups.put(entry.getKey(), Collections.unmodifiableMap(new HashMap<>((Map) entry.getValue())));
        }
        return new GroupedFilter(Collections.unmodifiableMap(frozenGroups));
    }

    /**
     * The arguments come in the order key, group, value. A group's map is created on first use,
     * and a repeated key in one group keeps the last value.
     */
    public final void put(String key, String group, String value) {
        if (!this.groups.containsKey(group)) {
            this.groups.put(group, new HashMap<>());
        }
        ((Map) this.groups.get(group)).put(key, value);
    }
}
