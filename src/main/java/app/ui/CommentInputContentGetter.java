/*
 * Property accessor that reads the commentInputContent field from a CommentEvent2 passed as a
 * plain Object.
 */
package app.ui;

public final class CommentInputContentGetter extends PropertyAccessor {
    public static final CommentInputContentGetter INSTANCE = new CommentInputContentGetter();

    public CommentInputContentGetter() {
        // Registers the owner class, property name and getter signature with the base accessor.
        super(CommentEvent2.class, "commentInputContent", "getCommentInputContent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override public final Object get(Object obj) {
        return ((CommentEvent2) obj).commentInputContent;
    }
}
