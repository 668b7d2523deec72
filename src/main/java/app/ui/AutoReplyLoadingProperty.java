/*
 * Property reference named isAutoReplyLoading on ChatDetailState, read from its autoReplyLoading
 * field and boxed as a Boolean.
 */
package app.ui;

public final class AutoReplyLoadingProperty extends PropertyReference {
    public static final AutoReplyLoadingProperty INSTANCE = new AutoReplyLoadingProperty();

    public AutoReplyLoadingProperty() {
        super(ChatDetailState.class, "isAutoReplyLoading", "isAutoReplyLoading()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A receiver that is not a ChatDetailState fails this cast.
        return Boolean.valueOf(((ChatDetailState) obj).autoReplyLoading);
    }
}
