/*
 * Builds a new map on each call from every group key in TabOptionRegistry.OPTIONS to the list of
 * its options' keys. A LinkedHashMap keeps the registry's order, and each list keeps its options'
 * order.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

// Maps each registered group to the keys of its tab options
public final class KeyedListBuilder extends LambdaBase implements Function0 {
    public final BottomTabOperator source;
    public KeyedListBuilder(BottomTabOperator s) { super(0); this.source = s; }

    @Override
    public final Object invoke() {
        Map<Object, List<String>> map = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) TabOptionRegistry.OPTIONS.entrySet()) {
            Object key = entry.getKey();
            // Each registry value must be an iterable of TabOption; any other type fails the casts
            // with ClassCastException.
            Iterable value = (Iterable) entry.getValue();
            ArrayList<String> keys = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(value, 10));
            for (TabOption option : (Iterable<TabOption>) value) {
                String optionKey = option.getKey();
                // A single option without a key aborts the whole build with IllegalStateException,
                // so no partial map is returned.
                if (optionKey == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                keys.add(optionKey);
            }
            map.put(key, keys);
        }
        return map;
    }
}
