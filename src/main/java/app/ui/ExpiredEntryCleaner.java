/*
 * Keeps a shared, concurrent registry of timestamped integer entries grouped by string key.
 * pruneExpired removes from one group the entries whose timestamp is older than maxAgeMs before
 * the current time.
 */
package app.ui;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

public final class ExpiredEntryCleaner {
    public static final ConcurrentHashMap<String, CopyOnWriteArrayList<Pair<Long, Integer>>> timedEntries = new ConcurrentHashMap<>();

    public static void pruneExpired(long maxAgeMs, String timestampKey) {
        CopyOnWriteArrayList<Pair<Long, Integer>> entries = timedEntries.get(timestampKey);
        // A missing or empty group needs no work.
        if (entries == null || entries.isEmpty()) {
            return;
        }

        // Example: at now=10000 with maxAgeMs=3000 the threshold is 7000, so an entry stamped 6999
        // is removed and one stamped 7000 is kept.
        long expiryThreshold = System.currentTimeMillis() - maxAgeMs;
        ArrayList<Pair<Long, Integer>> expired = new ArrayList<>();
        for (Pair<Long, Integer> entry : entries) {
            if (entry.getFirst().longValue() < expiryThreshold) {
                expired.add(entry);
            }
        }
        if (!expired.isEmpty()) {
            // Expired entries are collected first and then removed in a single call, not while
            // iterating.
            entries.removeAll(CollectionExtensions.copyOf(expired));
            timedEntries.put(timestampKey, entries);
        }
    }
}
