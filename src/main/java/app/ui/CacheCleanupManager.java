/*
 * Composite cleaner that runs the expiry cleaner and then the LRU cleaner on the same directory
 * and config.
 */
package app.ui;

public final class CacheCleanupManager implements CacheCleanStrategy {
    public final CacheExpiryCleaner expiryCleaner;
    public final CacheLruCleaner lruCleaner;

    @Override
    public final void clean(LocalFile localFile, CacheConfig8 cacheConfig) {
        // Order matters: the LRU pass sums the files still listed, so files the first pass deletes
        // no longer count toward its size limit.
        this.expiryCleaner.clean(localFile, cacheConfig);
        this.lruCleaner.clean(localFile, cacheConfig);
    }

    public CacheCleanupManager() {
        CacheExpiryCleaner cacheExpiryCleaner = new CacheExpiryCleaner();
        this.expiryCleaner = cacheExpiryCleaner;
        CacheLruCleaner cacheLruCleaner = new CacheLruCleaner();
        this.lruCleaner = cacheLruCleaner;
    }
}
