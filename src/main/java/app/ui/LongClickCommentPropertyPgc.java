/*
 * Single shared property reference that reads the longClickComment event field from a
 * CommentBuilder state object.
 */
package app.ui;

public final class LongClickCommentPropertyPgc extends StatePropertyReference {
    public static final LongClickCommentPropertyPgc instance = new LongClickCommentPropertyPgc();

    public LongClickCommentPropertyPgc() {
        super(CommentBuilder.class, "longClickComment", "getLongClickComment()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any argument that is not a CommentBuilder makes the cast throw ClassCastException.
        return ((CommentBuilder) obj).longClickComment;
    }
}
