/*
 * User-scoped holder that lazily creates the loadable wrapper around a RecentStickersCache. When
 * the data loads it starts loading stickers on the cache's coroutine scope, and when the data
 * unloads it cancels that scope.
 */
package app.ui;

import lambdas.MergedObjectLambda;

import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.favsticker.RecentStickersCache;

public final class RecentStickersCacheHolder extends UserScopedCache {
    /**
     * Holds one property reference to data, given by its name and getter signature.
     */
    public static final PropertyRef<Object>[] properties;
    public volatile LoadableData data;

    static {
        PropertyRef[] refs = new PropertyRef[1];
        PropertyRefImpl dataRef = new PropertyRefImpl(RecentStickersCacheHolder.class, "data", "getData()Lknit/Loadable;", 0);
        refs[0] = dataRef;
        properties = refs;
    }

    @Override
    public final LoadableData<RecentStickersCache> getData() {
        LoadableData loadable = this.data;
        // The volatile read skips the lock once data is set, and the second read inside the lock
        // stops two threads from each building a wrapper.
        if (loadable == null) {
            // Created once, under the lock.
            synchronized (this) {
                loadable = this.data;
                if (loadable == null) {
                    MergedObjectLambda factory = new MergedObjectLambda(this, 13);
                    return this.data = new LoadableData<>(factory);
                }
            }
        }
        return loadable;
    }

    @Override
    public final void onDataLoad(Object obj) {
        RecentStickersCache recentStickersCache = (RecentStickersCache) obj;
        // Loading runs as a coroutine, so onDataLoad returns without waiting for the stickers.
        CoroutineLauncher.launch(recentStickersCache.scope, null, null, new LoadRecentStickersCoroutine(recentStickersCache, null), 3);
    }

    @Override
    public final void onDataUnload(Object obj) {
        RecentStickersCache recentStickersCache = (RecentStickersCache) obj;
        // A null cache on unload is ignored.
        if (recentStickersCache != null) {
            CoroutineScopeHelper.cancel(recentStickersCache.scope, null);
        }
    }
}
