/*
 * Shrinks a SyncLruCache to a fixed size when the system reports low memory, holding the cache's
 * lock so trimming cannot interleave with other guarded access.
 */
package app.ui;

public final class LowMemoryTrimmer implements LowMemoryCallback {
    public final SyncLruCache cache;
    public final int maxSize;

    public LowMemoryTrimmer(SyncLruCache syncLruCache, int i) {
        this.cache = syncLruCache;
        this.maxSize = i;
    }

    public final void onLowMemory() {
        SyncLruCache syncLruCache = this.cache;
        int i = this.maxSize;
        synchronized (syncLruCache.lock) {
            syncLruCache.cache.trimToSize(i);
        }
    }
}
