/*
 * Read-only property reference to the addEmojiEvent field of BulletinCommentState, shared through
 * one singleton. Its get method casts the receiver, so any other type throws ClassCastException.
 */
package app.ui;

public final class AddEmojiEventProperty extends PropertyReference {
    public static final AddEmojiEventProperty INSTANCE = new AddEmojiEventProperty();

    public AddEmojiEventProperty() {
        super(BulletinCommentState.class, "addEmojiEvent", "getAddEmojiEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((BulletinCommentState) receiver).addEmojiEvent;
    }
}
