/*
 * Journal-based cache of type "effect_model". Directory name and type come from fixed fields, and
 * all reading and header logic is inherited from AbstractToolsDiskCache.
 */
package app.ui;

public final class EffectModelToolsDiskCache extends AbstractToolsDiskCache {
    public final String name;
    public final String cacheType;

    public EffectModelToolsDiskCache(String name, CacheSettings3 settings) {
        super(settings);
        this.name = name;
        this.cacheType = "effect_model";
    }

    @Override
    public final String getDirectoryName() {
        return name;
    }

    @Override
    public final String getCacheType() {
        return cacheType;
    }
}
