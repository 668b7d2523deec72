/*
 * Holds one SyncLruCache from string keys to ReuseEntry values, built when the instance is
 * created.
 */
package app.ui;

public final class ReuseCache {
    public final SyncLruCache<String, ReuseEntry> cache = new SyncLruCache<>(8, 0.5f);
}
