/*
 * Contract for one disk cache: keyed CacheEntry23 records with a running size, rescanning,
 * eviction by strategy or down to a maximum size, protected keys and per-key files. In
 * AbstractFileScanDiskCache, eviction returns the bytes freed, and removeEntry pairs success with
 * the size removed.
 */
package app.ui;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

public interface DiskCache2 {
    void clearEntries();
    ConcurrentHashMap<String, CacheEntry23> getEntries();
    void rescan();
    long evictByStrategy(int strategy);
    long evictToMaxSize();
    void markUsed(CacheEntry23 entry);
    void updateProtectedKeys(List<String> keys);
    Map<String, String> getAllPaths();
    boolean isAvailable();
    String getDirectoryName();
    String getCacheType();
    boolean isIndependentClean();
    void initialize();
    Pair<Integer, Long> getPendingEvictionStats();
    File getFile(String key);
    CustomCacheConfig getConfig();
    boolean putEntry(CacheEntry23 entry);
    Pair<Boolean, Long> removeEntry(String key, boolean force);

    long getSize();

}
