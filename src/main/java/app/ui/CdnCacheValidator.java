/*
 * Treats a CDN cache file as valid only when it has not expired and still exists.
 */
package app.ui;

public final class CdnCacheValidator implements ResourceValidator2 {
    public final CdnCacheFile cache;

    @Override
    public final boolean isValid() {
        return !this.cache.isExpired() && this.cache.exists();
    }

    public CdnCacheValidator(CdnCacheFile cache) {
        this.cache = cache;
    }
}
