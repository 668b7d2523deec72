/*
 * Singleton property reference that reads scrollToPosition from a FeedState2; get throws
 * ClassCastException for any other object.
 */
package app.ui;

public final class ExploreScrollToPositionProperty extends PropertyReferenceBase {
    public static final ExploreScrollToPositionProperty INSTANCE = new ExploreScrollToPositionProperty();

    @Override
    public Object get(Object obj) {
        return ((FeedState2) obj).scrollToPosition;
    }

    public ExploreScrollToPositionProperty() {
        super(FeedState2.class, "scrollToPosition", "getScrollToPosition()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
