/*
 * Singleton property reference to SpaceFeedPostState.eventFetchHomeSuc, declared as an AssemEvent.
 * get casts its argument to SpaceFeedPostState and returns that field directly.
 */
package app.ui;

public final class DetailFetchHomeSucRef extends PropertyReference3 {
    public final static DetailFetchHomeSucRef instance = new DetailFetchHomeSucRef();
    public DetailFetchHomeSucRef() {
        super(SpaceFeedPostState.class, "eventFetchHomeSuc", "getEventFetchHomeSuc()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
    @Override
    public final Object get(Object obj) {
        return ((SpaceFeedPostState)obj).eventFetchHomeSuc;
    }
}
