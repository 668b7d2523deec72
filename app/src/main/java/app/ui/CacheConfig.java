/*
 * Holds a cache version number and a fixed entry directory name.
 */
package app.ui;

public final class CacheConfig {
    public final int version;
    public final String directoryName;

    public CacheConfig(int i) {
        this.version = i;
        this.directoryName = "cache_entry";
    }
}
