/*
 * Kotlin property reference to KeyboardState3.commentInputContent. get reads the field directly,
 * so the object passed in must be a KeyboardState3 or the cast throws.
 */
package app.ui;

public final class CommentInputContentProperty extends PropertyReference {
    public static final CommentInputContentProperty INSTANCE = new CommentInputContentProperty();

    public CommentInputContentProperty() {
        super(KeyboardState3.class, "commentInputContent", "getCommentInputContent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((KeyboardState3) obj).commentInputContent;
    }
}
