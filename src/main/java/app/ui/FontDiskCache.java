/*
 * Binds the "font" type to a directory name and a CustomCacheConfig, and can hold back strategy
 * eviction.
 */
package app.ui;

public final class FontDiskCache extends CacheTypeBase {
    public final String name;
    public final CustomCacheConfig config;
    public final boolean keepWhenOldStrategy;

    public FontDiskCache(String name, CustomCacheConfig config, boolean keepWhenOldStrategy) {
        super("font");
        this.name = name;
        this.config = config;
        this.keepWhenOldStrategy = keepWhenOldStrategy;
    }

    @Override
    public final String getDirectoryName() {
        return name;
    }

    @Override
    public final CustomCacheConfig getConfig() {
        return config;
    }

    @Override
    public final long evictByStrategy(int strategy) {
        // With the old strategy on, fonts are kept and 0 is returned unless keepWhenOldStrategy is
        // set. Otherwise the superclass eviction decides what is freed.
        if (config.useOldStrategy && !keepWhenOldStrategy) {
            return 0L;
        }
        return super.evictByStrategy(strategy);
    }
}
