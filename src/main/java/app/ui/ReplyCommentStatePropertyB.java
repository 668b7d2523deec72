/*
 * Read-only property reference to KeyboardState's replyCommentState field, identical to
 * ReplyCommentStateProperty apart from its own singleton. A receiver of another type throws
 * ClassCastException.
 */
package app.ui;

public final class ReplyCommentStatePropertyB extends PropertyReference {
    public static final ReplyCommentStatePropertyB INSTANCE = new ReplyCommentStatePropertyB();

    public ReplyCommentStatePropertyB() {
        super(KeyboardState.class, "replyCommentState", "getReplyCommentState()Lcom/ss/android/ugc/aweme/comment/keyboard/keyboardv2/refactor/ReplyCommentState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((KeyboardState) obj).replyCommentState;
    }
}
