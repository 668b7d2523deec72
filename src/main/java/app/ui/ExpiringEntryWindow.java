/*
 * Eviction policy that removes entries older than a time window and returns them to the inherited
 * pool.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ExpiringEntryWindow<M> extends TimedEntryStore<M> {

    public ExpiringEntryWindow() {
        super();
    }

    @Override
    public final void evictExpired(List<TimedEntry<M>> entries,long entryTimestamp, long windowMs) {
        ArrayList<TimedEntry<M>> expiredEntries = new ArrayList<>();

        for (TimedEntry<M> entry : entries) {
            // Strictly older than the window: with entryTimestamp 10000 and windowMs 5000, an
            // entry at 4000 is evicted, one at 5000 stays.
            if (entryTimestamp - entry.timestamp > windowMs) {
                expiredEntries.add(entry);
            }
        }

        // 移除过期条目并放回对象池
        for (TimedEntry<M> entry : expiredEntries) {
            entries.remove(entry);

            // Cleared so a pooled entry holds no old value.
            entry.value = null;
            pool.store(entry);
        }
    }
}
