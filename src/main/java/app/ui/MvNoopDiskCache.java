/*
 * No-op cache for the "mv" type in a named directory. enabled7 is set to true and never changed,
 * so isEnabled reports true, as the inherited enabled field would.
 */
package app.ui;

public final class MvNoopDiskCache extends AbstractNoopDiskCache {
    public final String name;
    public final String cacheType;
    public final boolean enabled7;

    public MvNoopDiskCache(String name, CacheSettings3 settings) {
        super(settings);
        this.name = name;
        this.cacheType = "mv";
        this.enabled7 = true;
    }

    @Override
    public final String getDirectoryName() {
        return name;
    }

    @Override
    public final String getCacheType() {
        return cacheType;
    }

    @Override
    public final boolean isEnabled() {
        return enabled7;
    }
}
