/*
 * Singleton property reference that names the eventNewComment getter of CommentBuilder and reads
 * that field from a given state object.
 */
package app.ui;

import X._18oh;

public final class NewCommentEventAccessorB extends _18oh {
    public static final NewCommentEventAccessorB INSTANCE = new NewCommentEventAccessorB();

    public NewCommentEventAccessorB() {
        super(CommentBuilder.class, "eventNewComment", "getEventNewComment()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException when obj is not a CommentBuilder.
        return ((CommentBuilder) obj).eventNewComment;
    }
}
