/*
 * Binds the "music" type, passed to CacheTypeBase, to a directory name and a CustomCacheConfig
 * that getDirectoryName and getConfig return unchanged.
 */
package app.ui;

public final class MusicDiskCache extends CacheTypeBase {
    public final String name;
    public final CustomCacheConfig config;

    public MusicDiskCache(String name, CustomCacheConfig config) {
        super("music");
        this.name = name;
        this.config = config;
    }

    @Override
    public final String getDirectoryName() {
        return name;
    }

    @Override
    public final CustomCacheConfig getConfig() {
        return config;
    }
}
