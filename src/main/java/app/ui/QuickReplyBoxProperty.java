/*
 * Property reference exposing the showQuickReplyBox field of SharerState under the boolean-style
 * name isShowQuickReplyBox.
 */
package app.ui;

public final class QuickReplyBoxProperty extends PropertyRef {
    public static final QuickReplyBoxProperty INSTANCE = new QuickReplyBoxProperty();
    public QuickReplyBoxProperty() {
        super(SharerState.class, "isShowQuickReplyBox", "isShowQuickReplyBox()Z", 0);
    }
    /**
     * Reads the field directly and boxes the boolean.
     */
    @Override
    public final Object get(Object sharerState) {
        return ((SharerState) sharerState).showQuickReplyBox;
    }
}
