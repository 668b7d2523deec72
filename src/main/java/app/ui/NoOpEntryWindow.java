/*
 * Eviction policy that keeps every entry, so stored entries never expire.
 */
package app.ui;

import java.util.List;

public final class NoOpEntryWindow<M> extends TimedEntryStore<M>{
    @Override
    public final void evictExpired(List<TimedEntry<M>> entries,long entryTimestamp, long windowMs) {
        //do nothing
    }
}
