/*
 * Keeps two caches keyed by CacheKey2, built with capacity arguments 160 and 80, that store soft
 * references to marker callbacks and to bitmaps. The garbage collector may clear a soft reference,
 * so a present key can still yield null.
 */
package app.ui;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class MarkerIconCache {
    public final LockedLruCache<CacheKey2, SoftReference<MarkerCallback>> markerCache = new LockedLruCache<>(160);
    public final LockedLruCache<CacheKey2, SoftReference<Bitmap>> bitmapCache = new LockedLruCache<>(80);

    public final void clearMarkerRefs() {
        LockedLruCache<CacheKey2, SoftReference<MarkerCallback>> lockedLruCache = this.markerCache;
        ClearMarkerRefLambda clearMarkerRefLambda = new ClearMarkerRefLambda();
        // Walks a snapshot of the cache under the read lock and passes each key and value to
        // ClearMarkerRefLambda; the lock is released in finally even if that call throws.
        ReentrantReadWriteLock.ReadLock readLock = lockedLruCache.rwLock.readLock();
        readLock.lock();
        try {
            LinkedHashMap linkedHashMap = (LinkedHashMap) lockedLruCache.cache.snapshot();
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                clearMarkerRefLambda.invoke(entry.getKey(), entry.getValue());
            }
        } finally {
            readLock.unlock();
        }
    }

    public final MarkerCallback getCachedMarker(CacheKey2 cacheKey2) {
        SoftReference<MarkerCallback> softReference = this.markerCache.get(cacheKey2);
        if (softReference != null) {
            // Null is returned both when the key is missing and when its referent has already been
            // collected.
            return softReference.get();
        }
        return null;
    }
}
