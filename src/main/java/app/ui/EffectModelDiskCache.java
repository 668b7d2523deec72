/*
 * Binds the "effect_model" type, passed to CacheTypeBase, to a directory name and a
 * CustomCacheConfig that getDirectoryName and getConfig return unchanged.
 */
package app.ui;

public final class EffectModelDiskCache extends CacheTypeBase {
    public final String name;
    public final CustomCacheConfig config;

    public EffectModelDiskCache(String name, CustomCacheConfig config) {
        super("effect_model");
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
