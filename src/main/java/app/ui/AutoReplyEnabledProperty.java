/*
 * Property reference named isAutoReplyEnabled on ChatDetailState, read from its autoReplyEnabled
 * field and boxed as a Boolean.
 */
package app.ui;

public final class AutoReplyEnabledProperty extends PropertyReference {
    public static final AutoReplyEnabledProperty INSTANCE = new AutoReplyEnabledProperty();

    public AutoReplyEnabledProperty() {
        super(ChatDetailState.class, "isAutoReplyEnabled", "isAutoReplyEnabled()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A receiver that is not a ChatDetailState fails this cast.
        return Boolean.valueOf(((ChatDetailState) obj).autoReplyEnabled);
    }
}
