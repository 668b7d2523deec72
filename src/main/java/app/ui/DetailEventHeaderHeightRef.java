/*
 * Singleton property reference to SpaceFeedPostState.eventHeaderHeight, whose getter signature
 * declares an AssemEvent. get casts the receiver, so a receiver of another type throws
 * ClassCastException.
 */
package app.ui;

public final class DetailEventHeaderHeightRef extends PropertyReference3 {
    public final static DetailEventHeaderHeightRef instance = new DetailEventHeaderHeightRef();
    public DetailEventHeaderHeightRef() {
        super(SpaceFeedPostState.class, "eventHeaderHeight", "getEventHeaderHeight()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
    @Override
    public final Object get(Object obj) {
        return ((SpaceFeedPostState)obj).eventHeaderHeight;
    }
}
