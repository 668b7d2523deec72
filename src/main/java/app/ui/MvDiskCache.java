/*
 * Binds the "mv" type to a directory name and a CustomCacheConfig, and turns off strategy eviction
 * under the old strategy.
 */
package app.ui;

public final class MvDiskCache extends CacheTypeBase {
    public final String name;
    public final CustomCacheConfig config;

    public MvDiskCache(String name, CustomCacheConfig config) {
        super("mv");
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

    @Override
    public final long evictByStrategy(int strategy) {
        // Under the old strategy nothing is evicted and 0 is returned; otherwise the superclass
        // handles it.
        if (config.useOldStrategy) {
            return 0L;
        }
        return super.evictByStrategy(strategy);
    }
}
