/*
 * Read-only property reference to BulletinCommentState's focusEvent field, shared as one
 * singleton. Its get method casts the receiver, so any other type throws.
 */
package app.ui;

public final class FocusEventProperty extends PropertyReference {
    public static final FocusEventProperty INSTANCE = new FocusEventProperty();

    public FocusEventProperty() {
        super(BulletinCommentState.class, "focusEvent", "getFocusEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((BulletinCommentState) receiver).focusEvent;
    }
}
