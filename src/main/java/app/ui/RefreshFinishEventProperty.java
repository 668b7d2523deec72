/*
 * Singleton property reference that reads refreshFinishEvent from a FeedState2; get throws
 * ClassCastException for any other object.
 */
package app.ui;

public final class RefreshFinishEventProperty extends PropertyReferenceBase {
    public static final RefreshFinishEventProperty INSTANCE = new RefreshFinishEventProperty();

    @Override
    public Object get(Object obj) {
        return ((FeedState2) obj).refreshFinishEvent;
    }

    public RefreshFinishEventProperty() {
        super(FeedState2.class, "refreshFinishEvent", "getRefreshFinishEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
