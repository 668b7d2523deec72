/*
 * Read-only property reference to BulletinCommentState's rethinkEditEvent field, shared as one
 * singleton. Its get method casts the receiver, so passing any other type throws
 * ClassCastException.
 */
package app.ui;

public final class RethinkEditEventProperty extends PropertyReference {
    public static final RethinkEditEventProperty INSTANCE = new RethinkEditEventProperty();

    public RethinkEditEventProperty() {
        super(BulletinCommentState.class,
                "rethinkEditEvent",
                "getRethinkEditEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;",
                0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((BulletinCommentState) receiver).rethinkEditEvent;
    }
}
