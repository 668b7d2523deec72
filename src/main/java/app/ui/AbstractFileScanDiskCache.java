/*
 * Tracks a cache directory by scanning it. Each direct child file or folder becomes a CacheEntry23
 * tagged "music" and keyed by its name, with its size, modification time and a pinned flag taken
 * from the protected key set. entries and totalSize are shared state: rescan rebuilds them, and
 * putEntry and removeEntry adjust them, so totalSize stays the sum of the stored sizes. Both
 * eviction paths return zero unless the config enables independent cleaning. Otherwise they rescan
 * and drop unpinned entries by age through evictExpired or by size through evictToLimit, reporting
 * the bytes freed.
 */
package app.ui;

import lambdas.CacheKeyComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

public abstract class AbstractFileScanDiskCache implements DiskCache2 {
    public final String directoryName;
    public final CustomCacheConfig config;
    /**
     * Keyed by file or folder name inside directoryName. The values are changed in place by
     * markUsed and updateProtectedKeys.
     */
    public final ConcurrentHashMap<String, CacheEntry23> entries = new ConcurrentHashMap<String, CacheEntry23>();
    /**
     * Running sum of entry sizes. Every method that adds or removes an entry adjusts it, and
     * evictToLimit reads it to decide when to stop.
     */
    public long totalSize;
    public final String type = "music";
    /**
     * evictToLimit trims down to the limit times this factor, not just to the limit.
     */
    public final float trimFactor = 0.5f;
    /**
     * Only ever grows: updateProtectedKeys adds keys and nothing removes them, so a key stays
     * pinned across rescans.
     */
    private final Set<String> protectedKeys = new LinkedHashSet<String>();

    public AbstractFileScanDiskCache(String directoryName, CustomCacheConfig config) {
        this.directoryName = directoryName;
        this.config = config;
    }

    @Override
    public final void clearEntries() {
        entries.clear();
        totalSize = 0L;
    }

    @Override
    public final ConcurrentHashMap<String, CacheEntry23> getEntries() {
        return entries;
    }

    @Override
    public final boolean isIndependentClean() {
        return getConfig().independentClean;
    }

    @Override
    public final void initialize() {
    }

    @Override
    public final void rescan() {
        File[] files;
        LocalFile dir = new LocalFile(directoryName);
        if (!dir.exists()) {
            // The directory is created on demand. If mkdirs fails or the path is a file, entries
            // stay empty and the scan is skipped.
            dir.mkdirs();
        }
        entries.clear();
        totalSize = 0L;
        if (!dir.isDirectory()) {
            DiskLog.log("AbstractFileScanDiskCache rescan skip: not directory " + type);
            return;
        }
        File[] fileArray = dir.listFiles();
        files = fileArray;
        if (files != null) {
            for (File file : files) {
                // Only regular files and directories count. Each top-level name becomes one entry,
                // and computeSize measures a directory as a whole.
                if (!file.isFile() && !file.isDirectory()) continue;
                String key = file.getName();
                CacheEntry23 entry = new CacheEntry23(key, type);
                entry.size = AbstractFileScanDiskCache.computeSize(file);
                entry.lastUsedTime = file.lastModified();
                entry.pinned = protectedKeys.contains(key);
                entries.put(key, entry);
                totalSize += entry.size;
            }
        }
        DiskLog.log("AbstractFileScanDiskCache rescan: " + type + " entries=" + entries.size() + " size=" + totalSize);
    }

    @Override
    public final long getSize() {
        return totalSize;
    }

    @Override
    public final long evictByStrategy(int strategy) {
        long expireMs;
        long trimSize;
        if (!isIndependentClean()) {
            return 0L;
        }
        // Rescanning first replaces stale sizes and times, so eviction works on what is on disk
        // now.
        rescan();
        if (config.useOldStrategy) {
            Pair<Integer, Long> expired = evictExpired(config.expireMs);
            return expired.getSecond();
        }
        expireMs = 0L;
        switch (strategy) {
            case 0: {
                trimSize = config.trimSize;
                expireMs = config.expireMs;
                break;
            }
            case 1: {
                trimSize = config.trimSize;
                expireMs = config.expireMsForLowStorage;
                break;
            }
            case 2: {
                trimSize = config.trimSize;
                expireMs = config.expireMsForELowStorage;
                break;
            }
            default: {
                // Unknown strategies leave expireMs and trimSize at 0. Every unpinned entry last
                // used before now then counts as expired, and any size that remains is trimmed
                // toward 0.
                trimSize = 0L;
            }
        }
        Pair<Integer, Long> expired = evictExpired(expireMs);
        Pair<Integer, Long> trimmed = evictToLimit(trimSize);
        return expired.getSecond() + trimmed.getSecond();
    }

    @Override
    public final long evictToMaxSize() {
        if (!isIndependentClean()) {
            return 0L;
        }
        rescan();
        long maxSize = config.maxSize;
        // Example: with maxSize 100 MB and 130 MB cached, this removes entries until at most 50 MB
        // remain or no removable entry is left.
        Pair<Integer, Long> trimmed = evictToLimit(maxSize);
        return trimmed.getSecond();
    }

    @Override
    public final void markUsed(CacheEntry23 entry) {
        LocalFile file = new LocalFile(directoryName, entry.key);
        if (!file.exists()) {
            return;
        }
        // A failed timestamp update is only logged, and the stored lastUsedTime is re-read from
        // the file either way. Keys not yet in entries are left alone.
        if (!file.setLastModified(System.currentTimeMillis())) {
            DiskLog.log("AbstractFileScanDiskCache markUsed setLastModified failed key=" + entry.key);
        }
        CacheEntry23 existing = entries.get(entry.key);
        if (existing != null) {
            existing.lastUsedTime = file.lastModified();
        }
    }

    @Override
    public final void updateProtectedKeys(List<String> keys) {
        protectedKeys.addAll(keys);
        for (CacheEntry23 entry : entries.values()) {
            // Recomputing every entry's flag applies new keys to entries already scanned. Later
            // rescans and putEntry apply them too.
            entry.pinned = protectedKeys.contains(entry.key);
        }
    }

    /*
     * 检查文件实际存在
     */
    @Override
    public final Map<String, String> getAllPaths() {
        List<Pair<String, String>> pairs = new ArrayList<Pair<String, String>>();
        Set<String> keySet = entries.keySet();
        for (String key : keySet) {
            LocalFile file = new LocalFile(directoryName, key);
            if (!file.exists()) continue;
            if (!(file.isFile() || file.isDirectory())) continue;
            pairs.add(new Pair<String, String>(key, file.getAbsolutePath()));
        }
        return MapUtilsKt.toMap(pairs);
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final String getDirectoryName() {
        return directoryName;
    }

    @Override
    public final String getCacheType() {
        return type;
    }

    @Override
    public final Pair<Integer, Long> getPendingEvictionStats() {
        return new Pair<Integer, Long>(0, 0L);
    }

    @Override
    public final LocalFile getFile(String key) {
        return new LocalFile(directoryName, key);
    }

    @Override
    public final CustomCacheConfig getConfig() {
        return config;
    }

    @Override
    public final boolean putEntry(CacheEntry23 entry) {
        File file = getFile(entry.key);
        CacheEntry23 old = entries.get(entry.key);
        if (old != null) {
            // Replacing a key first subtracts the old size, so totalSize counts the key once.
            // Size, time and pinned flag are then read from disk, overwriting whatever the caller
            // set.
            totalSize -= old.size;
        }
        entry.size = AbstractFileScanDiskCache.computeSize(file);
        entry.lastUsedTime = file.lastModified();
        entry.pinned = protectedKeys.contains(entry.key);
        entries.put(entry.key, entry);
        totalSize += entry.size;
        return true;
    }

    @Override
    public final Pair<Boolean, Long> removeEntry(String key, boolean force) {
        CacheEntry23 entry = entries.get(key);
        // Returns (false, 0) for an unknown key, for a pinned key without force, or for an
        // existing file that FileUtils10.isUsable rejects. A missing file still allows removal.
        if (entry == null) {
            return new Pair<Boolean, Long>(false, 0L);
        }
        if (!force && entry.pinned) {
            return new Pair<Boolean, Long>(false, 0L);
        }
        File file = getFile(key);
        if (file.exists() && !FileUtils10.isUsable(file)) {
            return new Pair<Boolean, Long>(false, 0L);
        }
        // Only the map entry and its size are dropped here; this method does not touch the file
        // itself.
        entries.remove(key);
        totalSize -= entry.size;
        return new Pair<Boolean, Long>(true, entry.size);
    }

    public final Pair<Integer, Long> evictExpired(long expireMs) {
        int removed = 0;
        long freed = 0L;
        long now = System.currentTimeMillis();
        for (String key : ListUtils17.snapshotOf(entries.keySet())) {
            CacheEntry23 entry = entries.get(key);
            if (entry == null) continue;
            // Entries last used within expireMs of now are kept. For example, with expireMs 1000,
            // an entry used 1500 ms ago is removed.
            if (now - entry.lastUsedTime <= expireMs) continue;
            if (entry.pinned) continue;
            Pair<Boolean, Long> result = removeEntry(key, false);
            // An entry whose recorded size is 0 is still dropped by removeEntry but is not counted
            // in removed.
            if (result.getSecond() <= 0L) continue;
            ++removed;
            freed += result.getSecond();
        }
        return new Pair<Integer, Long>(removed, freed);
    }

    public final Pair<Integer, Long> evictToLimit(long limit) {
        if (totalSize <= limit) {
            return new Pair<Integer, Long>(0, 0L);
        }
        // Trimming goes below the limit: limit 200 gives target 100, and entries are removed until
        // totalSize reaches it.
        long target = (long)((float)limit * trimFactor);
        int removed = 0;
        long freed = 0L;
        Set<String> keySet = entries.keySet();
        Comparator<String> comparator = new CacheKeyComparator(this, 1);
        List<String> keys = ListUtils17.sortedWith(comparator, keySet);
        for (String key : keys) {
            CacheEntry23 entry = entries.get(key);
            if (entry == null) continue;
            if (entry.pinned) continue;
            Pair<Boolean, Long> result = removeEntry(key, false);
            if (result.getSecond() > 0L) {
                ++removed;
                freed += result.getSecond();
            }
            // removeEntry lowers totalSize, so this check sees each removal at once. The check
            // also runs after a refused removal.
            if (totalSize <= target) break;
        }
        return new Pair<Integer, Long>(removed, freed);
    }

    public static long computeSize(File file) {
        // Missing paths count as 0. A directory's size comes from CursorCloser.directorySize on
        // its absolute path.
        if (!file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        return CursorCloser.directorySize(file.getAbsolutePath());
    }
}
