/*
 * Singleton property reference to SpaceFeedPostState.eventPostFromTip, declared as an AssemEvent.
 * get casts its argument to SpaceFeedPostState and returns that field directly.
 */
package app.ui;

public final class DetailEventPostFromTipRef extends PropertyReference3 {
    public final static DetailEventPostFromTipRef instance = new DetailEventPostFromTipRef();
    public DetailEventPostFromTipRef() {
        super(SpaceFeedPostState.class, "eventPostFromTip", "getEventPostFromTip()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
    @Override
    public final Object get(Object obj) {
        return ((SpaceFeedPostState)obj).eventPostFromTip;
    }
}
