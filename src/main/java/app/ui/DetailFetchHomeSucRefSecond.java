/*
 * Shared single instance that exposes SpaceFeedPostState.eventFetchHomeSuc as a property
 * reference. get casts the receiver and reads the field, throwing ClassCastException for other
 * types.
 */
package app.ui;

public final class DetailFetchHomeSucRefSecond extends PropertyReference3 {
    public final static DetailFetchHomeSucRefSecond instance = new DetailFetchHomeSucRefSecond();
    public DetailFetchHomeSucRefSecond() {
        super(SpaceFeedPostState.class, "eventFetchHomeSuc", "getEventFetchHomeSuc()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
    @Override
    public final Object get(Object obj) {
        return ((SpaceFeedPostState)obj).eventFetchHomeSuc;
    }
}
