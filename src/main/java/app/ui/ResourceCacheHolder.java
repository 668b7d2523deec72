/*
 * Holds an owner with two concurrent maps: a cache nested three string levels deep down to value
 * maps, and a flat tag map.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ResourceCacheHolder {

    public final CacheOwner owner;
    public final ConcurrentHashMap<String, ConcurrentHashMap<String, ConcurrentHashMap<String, Map<String, Object>>>> cacheMap = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> tagMap = new ConcurrentHashMap<>();

    public ResourceCacheHolder(CacheOwner owner) {
        this.owner = owner;
    }
}
