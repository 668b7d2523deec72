/*
 * Gives the reasons a cache entry is evicted: expiry, owner destruction, or a move to the ready
 * cache.
 */
package app.ui;

public enum CacheEvict {
    EXPIRED, LIFECYCLE_OWNER_DESTROYED, MOVE_TO_READY_CACHE;

    private CacheEvict() {}
}
