/*
 * A process-wide registry of PendingMessageContentExposureReport entries keyed by id. It sits next
 * to a bounded, insertion-ordered set of recently seen ids. Every method synchronizes on one
 * shared lock, so a lookup, a mark and a take never interleave.
 */
package app.ui;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class PendingMessageRegistry {
    public static final LinkedHashMap<String, PendingMessageContentExposureReport> registry;
    /**
     * Iteration follows insertion order, so the first id the iterator returns is always the oldest
     * one kept.
     */
    public static final LinkedHashSet<String> recentIds;
    /**
     * Guards both collections; any new access to registry or recentIds must hold it too.
     */
    public static final Object LOCK;

    static {
        LOCK = new Object();
        registry = new LinkedHashMap<String, PendingMessageContentExposureReport>();
        recentIds = new LinkedHashSet();
    }
    
    public static boolean isRecent(String id) {
        synchronized (LOCK) {
            return recentIds.contains(id);
        }
    }
    
    public static void markRecent(String id) {
        synchronized (LOCK) {
            // Keep at most 100 ids; the oldest one is evicted first
            if (recentIds.add(id) && recentIds.size() > 100) {
                Iterator iterator = recentIds.iterator();
                if (iterator.hasNext()) {
                    iterator.next();
                    iterator.remove();
                }
            }
        }
    }
    
    /**
     * Always removes the entry for the id. The report is returned only for an id not marked
     * recent; for a recent id, or an unknown one, the result is null.
     */
    public static PendingMessageContentExposureReport take(String id) {
        synchronized (LOCK) {
            if (!recentIds.contains(id)) {
                return registry.remove(id);
            }
            registry.remove(id);
            return null;
        }
    }
}
