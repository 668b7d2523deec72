/*
 * Finds the selector tab source whose tab key equals the given string. It falls back to a new
 * SelectorTabsProvider when the key is null or matches nothing.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;

public final class ItemLookup {
    public static final SelectorTabsSource findItemByKey(GroupInboxState groupInboxState, String str) {
        if (str == null) {
            return new SelectorTabsProvider();
        }
        List<SelectorTabsSource> sources = groupInboxState.getTabState().getSources();
        // Indexes the sources by getTabInfo().LIZIZ in a map with at least 16 buckets. A later
        // source with the same key replaces an earlier one, so the last match wins. For example,
        // with keys a and b, the string b returns the second source and c returns a new provider.
        int capacity = MapsKt.mapCapacity(IterablesKt.collectionSizeOrDefault(sources, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(initialCapacity);
        for (Object next : sources) {
            linkedHashMap.put(((SelectorTabsSource) next).getTabInfo().LIZIZ, next);
        }
        SelectorTabsSource found = (SelectorTabsSource) linkedHashMap.get(str);
        return found == null ? new SelectorTabsProvider() : found;
    }
}
