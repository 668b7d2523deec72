/*
 * Reference to a CacheEntry25 that builds in advance a ResourceResult pairing itself with a live
 * CacheEntryInfo. load returns this same instance and close does nothing, so every holder shares
 * the one entry.
 */
package app.ui;

public final class CacheEntryRef extends ResourceRef2<CacheEntry25> {
    public final ResourceResult result;

    @Override
    public final void close() {
    }

    @Override
    public final Integer getSize() {
        return this.value.getSize();
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.build(StringBuilderHelper.obtain().append(super.toString()).append(", ").append(this.value));
    }

    @Override
    public final ResourceRef2<CacheEntry25> load(GeckoRequest request) {
        return this;
    }

    public CacheEntryRef(CacheEntry25 cacheEntry25) {
        super(cacheEntry25, CacheEntry25.class);
        this.result = new ResourceResult(this, new CacheEntryInfo(cacheEntry25));
    }
}
