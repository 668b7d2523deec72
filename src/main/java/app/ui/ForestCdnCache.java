/*
 * Resource reference over a CDN cache file, validated by CdnCacheValidator. size returns the file
 * length as an Integer, or null when reading it throws. release does nothing and withContext
 * returns this same instance, so a single reference serves every context.
 */
package app.ui;

public final class ForestCdnCache extends BaseResourceRef<CdnCacheFile> {
    @Override
    public final void release() {
    }

    @Override
    public final Integer size() {
        Object obj;
        try {
            obj = Integer.valueOf((int) ((CdnCacheFile) this.resource).file.length());
            Result.constructor_impl(obj);
        } catch (Throwable th) {
            obj = new ResultFailure(th);
            Result.constructor_impl(obj);
        }
        // isFailure_impl picks null when the length lookup threw and the boxed length otherwise.
        return (Integer) (Result.isFailure_impl(obj) ? null : obj);
    }

    @Override
    public final BaseResourceRef<CdnCacheFile> withContext(FetchContext context) {
        return this;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("CDNCache, path: ").append(((CdnCacheFile) this.resource).file.getAbsolutePath()).append(", url: ").append(((CdnCacheFile) this.resource).url));
    }

    public ForestCdnCache(CdnCacheFile cacheFile) {
        super(cacheFile, CdnCacheFile.class, new CdnCacheValidator(cacheFile), 8);
    }
}
