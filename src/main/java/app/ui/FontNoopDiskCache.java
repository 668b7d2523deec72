/*
 * No-op cache for the "font" type in a named directory. Apart from its name and type, it behaves
 * as AbstractNoopDiskCache does.
 */
package app.ui;

public final class FontNoopDiskCache extends AbstractNoopDiskCache {
    public final String name;
    public final String cacheType;

    public FontNoopDiskCache(String name, CacheSettings3 settings) {
        super(settings);
        this.name = name;
        this.cacheType = "font";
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
