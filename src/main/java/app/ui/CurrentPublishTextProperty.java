/*
 * Read-only property reference to the currentPublishText field of BulletinCommentState, shared as
 * one singleton. Its get method casts the receiver, so any other type throws ClassCastException.
 */
package app.ui;

public final class CurrentPublishTextProperty extends PropertyReference {
    public static final CurrentPublishTextProperty INSTANCE = new CurrentPublishTextProperty();

    public CurrentPublishTextProperty() {
        super(BulletinCommentState.class,
                "currentPublishText", "getCurrentPublishText()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((BulletinCommentState) receiver).currentPublishText;
    }
}
