/*
 * Singleton property reference whose get reads FeedSkylightListState.cacheData directly; any other
 * argument type throws ClassCastException.
 */
package app.ui;

public final class CacheDataPropertyA extends PropertyReference3 {
    public static final CacheDataPropertyA INSTANCE = new CacheDataPropertyA();

    @Override
    public final Object get(Object obj) {
        return ((FeedSkylightListState) obj).cacheData;
    }

    public CacheDataPropertyA() {
        super(FeedSkylightListState.class, "cacheData", "getCacheData()Ljava/util/List;", 0);
    }
}
