/*
 * Builds a merged whitelist map starting from a copy of CleanConfigHolder's
 * geckoCleanAKAndWhiteList. For each key in TagIndexB's map it adds that key's values, then for
 * each key of TagIndex's map already present it removes that key's values. Every change goes into
 * the new LinkedHashMap or a new ArrayList, so neither the source map nor its collections are
 * modified.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class CleanWhiteListMerger extends LambdaBase implements Function0 {
    public CleanWhiteListMerger() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Map clean_whitepkg_data = CleanConfigHolder.getConfig().geckoCleanAKAndWhiteList;
        // Copying into a LinkedHashMap keeps the source's iteration order; keys new from the add
        // step come after it.
        LinkedHashMap res = new LinkedHashMap(clean_whitepkg_data);
        // Entries to add: merged into existing lists, moved to the end if already present
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) TagIndexB.tagMapLazy.getValue()).entrySet()) {
            if (res.containsKey(entry.getKey())) {
                Collection set2 = (Collection)res.get(entry.getKey());
                // A null collection under an existing key is treated as an empty list.
                List elements = set2 != null ? new ArrayList(set2) : new ArrayList();
                // Example: existing [a, b, c] merged with [b] gives [a, c, b]; duplicates inside
                // the added collection itself are all kept.
                elements.removeAll((Collection)entry.getValue());
                elements.addAll((Collection)entry.getValue());
                res.put(entry.getKey(), elements);
            } else {
                res.put(entry.getKey(), entry.getValue());
            }
        }
        // Entries to remove from existing lists
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) TagIndex.tagMapLazy.getValue()).entrySet()) {
            // Keys found only in the removal map are skipped, so this step never adds keys; a key
            // whose values are all removed stays with an empty list.
            if (res.containsKey(entry.getKey())) {
                Collection set2 = (Collection)res.get(entry.getKey());
                List elements = set2 != null ? new ArrayList(set2) : new ArrayList();
                elements.removeAll((Collection)entry.getValue());
                res.put(entry.getKey(), elements);
            }
        }
        return res;
    }
}
