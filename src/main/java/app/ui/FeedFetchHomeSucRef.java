/*
 * Singleton property reference to PostListState.eventFetchHomeSuc, an AssemEvent. get casts its
 * argument to PostListState and returns that field.
 */
package app.ui;

public final class FeedFetchHomeSucRef extends PropertyReference3 {
    public final static FeedFetchHomeSucRef instance = new FeedFetchHomeSucRef();
    public FeedFetchHomeSucRef() {
        super(PostListState.class, "eventFetchHomeSuc", "getEventFetchHomeSuc()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
    @Override
    public final Object get(Object obj) {
        return ((PostListState)obj).eventFetchHomeSuc;
    }
}
