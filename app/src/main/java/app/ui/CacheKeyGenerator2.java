package app.ui;

/**
 * Takes a boxed Integer, so callers may pass null.
 */
public interface CacheKeyGenerator2 {

    /**
     * Generate the cache key
     */
    String genCacheKey(Integer entranceSceneType);
}
