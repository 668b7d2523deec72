/*
 * Keeps recent Aweme model data for page recreation in a lazily built LRU cache, sized from the
 * recreate experiment settings. Each entry wraps the model data in a SoftReference, so the
 * collector may reclaim it under memory pressure. Every put also posts a task keyed by the same
 * key on the main-thread handler, delayed by the configured expire time.
 */
package app.ui;

import Y.ARunnableS15S1000000_25;

import com.ss.android.ugc.aweme.detail.experiment.DetailPageRecreateExperimentSettingModel;

import java.lang.ref.SoftReference;

public final class RecreateCache {

    public static boolean enabled;
    public static final DeferredValue2 cacheLazy;

    static {
        cacheLazy = LazyFactory2.create(new RecreateCacheFactory());
    }

    public static LruCache10 getCache() {
        // The first call builds the cache through RecreateCacheFactory; later calls return the
        // same instance.
        return (LruCache10) cacheLazy.getValue();
    }

    public static void cacheData(String key, String id, AwemeModel model) {
        // The stored triple repeats the key alongside the ID and the soft reference to the data.
        getCache().put(key, new ValueTriple(key, id, new SoftReference(model.getData())));
        ViewUtils5.postDelayed(((DetailPageRecreateExperimentSettingModel) DetailPageRecreateExperiment.settingsLazy.getValue()).expireTime,
                MainThreadExecutor11.getHandler(),
                new ARunnableS15S1000000_25(key, 1));
    }
}
