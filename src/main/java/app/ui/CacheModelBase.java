/*
 * Base for a cache entry that holds a key, the cached value, a lifetime and a reference to a map
 * of peer entries. It also tracks when the entry was last used and how many times. The constructor
 * and each touch() stamp the current wall-clock time and bump the reuse counter. getTimestamp
 * exposes that stamp through TimestampSource.
 */
package app.ui;

import java.util.Map;

public abstract class CacheModelBase<CACHE> implements TimestampSource {
    public final CACHE cache;
    public final Map<String, ? extends CacheModelBase<CACHE>> cacheMap;
    public final String key;
    public final long lifetime;
    public boolean evictable;
    public long lastUseTimestamp;
    public long reuseCount;

    public CacheModelBase(Map<String, ? extends CacheModelBase<CACHE>> cacheMap, String key, CACHE cache, long lifetime) {
        this.cacheMap = cacheMap;
        this.key = key;
        this.cache = cache;
        this.lifetime = lifetime;
        this.lastUseTimestamp = System.currentTimeMillis();
        // Calling touch() here means a new entry starts with reuseCount 1, not 0; two later
        // touches bring it to 3.
        touch();
    }

    @Override
    public final long getTimestamp() {
        return this.lastUseTimestamp;
    }

    // Marks the entry as used now and counts the reuse.
    public final void touch() {
        this.lastUseTimestamp = System.currentTimeMillis();
        this.reuseCount++;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("LiveGiftCacheBaseModel(key='").append(this.key)
                .append("', lastUseTimestamp=").append(this.lastUseTimestamp).append(", reuseCount=").append(this.reuseCount).append(')'));
    }
}
