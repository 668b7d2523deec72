/*
 * Holds one shared instance and a lazily opened cache_meta_store repository, and builds the
 * per-user key for the metadata array.
 */
package app.ui;

public final class CacheMetaStore {
    public static final CacheMetaStore instance = new CacheMetaStore();
    public static final DeferredValue kevaLazy = LazyFactory.lazy(new KevaRepoProvider());

    public static String getMetaArrayPath() {
        // For user id 42 this yields 42/cache_meta_array, so each user's metadata stays apart.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(((AccountUserServiceImpl) ServiceLocator.get()).getCurUserId()).append("/cache_meta_array"));
    }
}
