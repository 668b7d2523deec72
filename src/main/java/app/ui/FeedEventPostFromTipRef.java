/*
 * Singleton property reference to PostListState.eventPostFromTip, an AssemEvent. get casts its
 * argument to PostListState and returns that field.
 */
package app.ui;

public final class FeedEventPostFromTipRef extends PropertyReference3 {
    public final static FeedEventPostFromTipRef instance = new FeedEventPostFromTipRef();
    public FeedEventPostFromTipRef() {
        super(PostListState.class, "eventPostFromTip", "getEventPostFromTip()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
    @Override
    public final Object get(Object obj) {
        return ((PostListState)obj).eventPostFromTip;
    }
}
