/*
 * Singleton property reference to CommentKeyboardState.openCommentKeyboard, typed AssemEvent by
 * its descriptor.
 */
package app.ui;

public final class OpenCommentKeyboardProperty extends PropertyReference3 {
    public static final OpenCommentKeyboardProperty INSTANCE = new OpenCommentKeyboardProperty();

    public OpenCommentKeyboardProperty() {
        super(CommentKeyboardState.class, "openCommentKeyboard", "getOpenCommentKeyboard()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly from the cast state.
        return ((CommentKeyboardState) obj).openCommentKeyboard;
    }
}
