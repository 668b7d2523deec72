/*
 * Singleton property reference to CommentKeyboardState.closeCommentKeyboard, typed AssemEvent by
 * its descriptor.
 */
package app.ui;

public final class CloseCommentKeyboardProperty extends PropertyReference3 {
    public static final CloseCommentKeyboardProperty INSTANCE = new CloseCommentKeyboardProperty();

    public CloseCommentKeyboardProperty() {
        super(CommentKeyboardState.class, "closeCommentKeyboard", "getCloseCommentKeyboard()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly; an argument of another type fails with ClassCastException.
        return ((CommentKeyboardState) obj).closeCommentKeyboard;
    }
}
