/*
 * Singleton property reference to PostListState.eventHeaderHeight, declared as an AssemEvent. get
 * casts the receiver, so a receiver of another type throws ClassCastException.
 */
package app.ui;

public final class FeedEventHeaderHeightRef extends PropertyReference3 {
    public final static FeedEventHeaderHeightRef instance = new FeedEventHeaderHeightRef();
    public FeedEventHeaderHeightRef() {
        super(PostListState.class, "eventHeaderHeight", "getEventHeaderHeight()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
    @Override
    public final Object get(Object obj) {
        return ((PostListState)obj).eventHeaderHeight;
    }
}
