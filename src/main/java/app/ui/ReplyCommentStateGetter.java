/*
 * Property accessor that reads the replyCommentState field from a CommentEvent2 passed as a plain
 * Object, registered under its getter signature.
 */
package app.ui;

public final class ReplyCommentStateGetter extends PropertyAccessor {
    public static final ReplyCommentStateGetter INSTANCE = new ReplyCommentStateGetter();

    public ReplyCommentStateGetter() {
        super(CommentEvent2.class, "replyCommentState", "getReplyCommentState()Lcom/ss/android/ugc/aweme/comment/keyboard/keyboardv2/refactor/ReplyCommentState;", 0);
    }

    @Override public final Object get(Object obj) {
        return ((CommentEvent2) obj).replyCommentState;
    }
}
