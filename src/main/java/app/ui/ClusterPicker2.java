/*
 * Reduces a list of keyed items to one item per key, choosing the item whose tag value ranks best
 * in a fixed priority table. pickPreferred first groups the items by key in first-seen order, then
 * scans each group and keeps the item with the lowest priority number. The result holds one winner
 * per key, in the order the keys first appeared.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.text.u;

/**
 * Picks the preferred card per cluster by priority ordering.
 */
public final class ClusterPicker2 {

    public static final Map<String, Integer> PRIORITY_MAP;

    static {
        // Lower numbers rank higher, so 1-2 beats 1-1, which beats 1-8, 1-7 and 1-4 in that order.
        Pair[] pairs = {
                new Pair<>("1-2", 0),
                new Pair<>("1-1", 1),
                new Pair<>("1-8", 2),
                new Pair<>("1-7", 3),
                new Pair<>("1-4", 4)
        };
        PRIORITY_MAP = MapUtilsKt.mapOfPairs(pairs);
    }

    /**
     * For each cluster key, picks the card with the highest priority
     * (lowest value in PRIORITY_MAP) based on its tag value.
     *
     * @param items List of card items to choose from.
     * @return List containing the preferred card per cluster.
     */
    public static List pickPreferred(List items) {
        // Group by key, pick card with lowest priority value per group
        Map<String, List> groups = new LinkedHashMap<>();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            KeyedItem2 entry = (KeyedItem2) item;
            String key = entry.key;
            List group = groups.get(key);
            if (group == null) {
                group = new ArrayList();
                groups.put(key, group);
            }
            group.add(item);
        }

        Map<String, Object> bestPerKey = new LinkedHashMap(CollectionSizes.mapCapacity(groups.size()));
        Iterator<Map.Entry<String, List>> entryIt = groups.entrySet().iterator();
        while (entryIt.hasNext()) {
            Map.Entry<String, List> entry = entryIt.next();
            String key = entry.getKey();
            List cards = entry.getValue();
            Iterator cardIt = cards.iterator();
            // A group is created only when an item is being added to it, so every group is
            // non-empty and this throw cannot fire.
            if (!cardIt.hasNext()) {
                throw new NoSuchElementException();
            }
            Object best = cardIt.next();
            // A group with one item returns that item without any tag lookup.
            if (cardIt.hasNext()) {
                KeyedItem2 bestEntry = (KeyedItem2) best;
                ItemTag tag = bestEntry.tag;
                String bestVal = tag != null ? tag.value : null;
                // The tag value goes through u.LJJI with "_" and "-" before the lookup; a null
                // tag, a null value or a key absent from PRIORITY_MAP scores Integer.MAX_VALUE,
                // the worst rank.
                String bestKey = bestVal != null ? u.LJJI(bestVal, "_", "-", false) : null;
                Integer bestPriority = PRIORITY_MAP.get(bestKey);
                int bestScore = bestPriority != null ? bestPriority.intValue() : Integer.MAX_VALUE;
                while (cardIt.hasNext()) {
                    Object candidate = cardIt.next();
                    KeyedItem2 candEntry = (KeyedItem2) candidate;
                    ItemTag candTag = candEntry.tag;
                    String candVal = candTag != null ? candTag.value : null;
                    String candKey = candVal != null ? u.LJJI(candVal, "_", "-", false) : null;
                    Integer candPriority = PRIORITY_MAP.get(candKey);
                    int candScore = candPriority != null ? candPriority.intValue() : Integer.MAX_VALUE;
                    // The strict comparison keeps the earlier item on ties, so of two items tagged
                    // 1-8 the first wins, and unlisted tags never displace the first item.
                    if (bestScore > candScore) {
                        best = candidate;
                        bestScore = candScore;
                    }
                }
            }
            bestPerKey.put(key, best);
        }
        return ListUtils17.toList(bestPerKey.values());
    }
}
