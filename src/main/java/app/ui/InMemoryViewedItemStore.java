/*
 * Keeps one string set per key and sends markViewed and contains to whichever set the last add
 * selected.
 */
package app.ui;

import java.util.HashMap;
import java.util.HashSet;

public final class InMemoryViewedItemStore implements SearchStringStore {
    /**
     * Before the first add, marks go into a set that is not stored under any key.
     */
    public HashSet<String> currentSet = new HashSet<>();
    public final HashMap<String, HashSet<String>> itemsByKey = new HashMap<>();

    @Override
    public final void add(String str) {
        // When a key is added again, its existing set is reused, so marks made earlier under that
        // key are kept.
        HashSet<String> hashSet = this.itemsByKey.get(str);
        if (hashSet == null) {
            hashSet = new HashSet<>();
        }
        this.currentSet = hashSet;
        this.itemsByKey.put(str, hashSet);
    }

    @Override
    public final void markViewed(String str) {
        this.currentSet.add(str);
    }

    @Override
    public final boolean contains(String str) {
        return this.currentSet.contains(str);
    }
}
