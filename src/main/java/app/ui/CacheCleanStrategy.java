/*
 * Contract for a policy that prunes a cache directory according to a CacheConfig8.
 */
package app.ui;

public interface CacheCleanStrategy {
    void clean(LocalFile localFile, CacheConfig8 cacheConfig);
}
