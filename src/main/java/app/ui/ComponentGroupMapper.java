/*
 * Reorders the component map of a RealtimeData value. Components are grouped by show strategy, and
 * the groups are sorted by ComponentOrdering's priority rule. The groups are then flattened back
 * into one list and re-keyed by component key into an insertion-ordered map. The result is a copy
 * of the input that carries the reordered map.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.GlobalComponentData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

import kotlin.jvm.functions.Function1;

public final class ComponentGroupMapper extends LambdaBase implements Function1 {
    public ComponentGroupMapper() {
        super(1);
    }

    public final Object invoke(Object input) {
        RealtimeData data = (RealtimeData) input;
        Iterable components = data.componentMap.values();

        // group the components by their show strategy
        LinkedHashMap groups = new LinkedHashMap();
        // Within a group, components keep the order in which the source map yields them.
        for (Object component : components) {
            Integer showStrategy = ((GlobalComponentData) component).getShowStrategy();
            Object group = groups.get(showStrategy);
            if (group == null) {
                group = new ArrayList();
                groups.put(showStrategy, group);
            }
            ((List) group).add(component);
        }

        // flatten the groups in priority order
        SortedMap sortedGroups = MapHelper.toSortedMap(ComponentOrdering.PRIORITY_COMPARATOR, groups);
        ArrayList sortedComponents = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) sortedGroups.entrySet()) {
            ListUtils14.addAllTo((Iterable) entry.getValue(), sortedComponents);
        }

        // re-key the ordered components by their component key
        int capacity = MapHelper.mapCapacity(CollectionUtils2.collectionSizeOrDefault(sortedComponents, 10));
        // Sized to at least 16 entries; as a LinkedHashMap it keeps the sorted insertion order.
        HashMap componentsByKey = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object component : sortedComponents) {
            // When a component key repeats, the later component replaces the value, but the key
            // keeps its earlier position.
            componentsByKey.put(((GlobalComponentData) component).getComponentKey(), component);
        }

        return RealtimeData.copy$default(data, new LinkedHashMap(componentsByKey), null, null, null, 247);
    }
}
