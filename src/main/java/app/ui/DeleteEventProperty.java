/*
 * Read-only property reference to BulletinCommentState's deleteEvent field, shared as one
 * singleton. Its get method casts the receiver, so any other type throws.
 */
package app.ui;

public final class DeleteEventProperty extends PropertyReference {
    public static final DeleteEventProperty INSTANCE = new DeleteEventProperty();

    public DeleteEventProperty() {
        super(BulletinCommentState.class, "deleteEvent", "getDeleteEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((BulletinCommentState) receiver).deleteEvent;
    }
}
