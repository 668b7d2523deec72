/*
 * Property reference naming the isMentionViewShow flag of CircleState; get returns that flag,
 * boxed as an Object, from a CircleState argument.
 */
package app.ui;

public final class MentionViewShowProperty extends StatePropertyRef {
    public static final MentionViewShowProperty INSTANCE = new MentionViewShowProperty();

    public MentionViewShowProperty() {
        super(CircleState.class, "isMentionViewShow", "isMentionViewShow()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CircleState) obj).isMentionViewShow;
    }
}
