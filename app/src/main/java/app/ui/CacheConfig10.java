/*
 * Empty interface implemented by ContextCacheConfig and held as LottieCacheFileManager's config.
 */
package app.ui;

public interface CacheConfig10 {
}
