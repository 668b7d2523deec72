/*
 * Declares clearCache, which ProfileCacheStoreImpl implements and ServiceRegistry hands out.
 */
package app.ui;

public interface ProfileCacheStore {
    void clearCache();
}
