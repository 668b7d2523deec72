/*
 * Property accessor that reads replyCommentState from a CommentEvent2 passed as a plain Object,
 * registered with the same name and signature as ReplyCommentStateGetter.
 */
package app.ui;

public final class ReplyCommentStateAltGetter extends PropertyAccessor {
    public static final ReplyCommentStateAltGetter INSTANCE = new ReplyCommentStateAltGetter();

    public ReplyCommentStateAltGetter() {
        super(CommentEvent2.class, "replyCommentState", "getReplyCommentState()Lcom/ss/android/ugc/aweme/comment/keyboard/keyboardv2/refactor/ReplyCommentState;", 0);
    }

    @Override public final Object get(Object obj) {
        return ((CommentEvent2) obj).replyCommentState;
    }
}
