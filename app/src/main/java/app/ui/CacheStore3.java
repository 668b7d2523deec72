/*
 * Declares three lookups: an effect's path by id, its unzipped path, and the cache directory.
 */
package app.ui;

public interface CacheStore3 {
    String lookupPath(String effectId);
    String findUnzipPath(String effectId);
    String getCacheDir();
}
