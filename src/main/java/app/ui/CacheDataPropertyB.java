/*
 * Singleton property reference for FeedSkylightListState's cacheData list, read as a plain field;
 * get casts its argument first.
 */
package app.ui;

public final class CacheDataPropertyB extends PropertyReference3 {
    public static final CacheDataPropertyB INSTANCE = new CacheDataPropertyB();

    @Override
    public final Object get(Object obj) {
        return ((FeedSkylightListState) obj).cacheData;
    }

    public CacheDataPropertyB() {
        super(FeedSkylightListState.class, "cacheData", "getCacheData()Ljava/util/List;", 0);
    }
}
