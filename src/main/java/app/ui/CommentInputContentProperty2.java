/*
 * Singleton property reference that reads commentInputContent from a KeyboardState3, passing the
 * owner class, name and getter signature to PropertyGetter.
 */
package app.ui;

public final class CommentInputContentProperty2 extends PropertyGetter {

    public static final CommentInputContentProperty2 INSTANCE = new CommentInputContentProperty2();

    @Override
    public Object get(Object o) {
        return ((KeyboardState3) o).commentInputContent;
    }

    public CommentInputContentProperty2() {
        super(KeyboardState3.class, "commentInputContent", "getCommentInputContent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
