/*
 * Cache value contract; GameSchemaCacheUtils calls destroy on each entry it evicts.
 */
package app.ui;

public interface CacheEntry {
    void destroy();
}
