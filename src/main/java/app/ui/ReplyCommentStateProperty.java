/*
 * Read-only property reference to KeyboardState's replyCommentState field, shared as one
 * singleton. Its get method casts the receiver, so any other type throws ClassCastException.
 */
package app.ui;

public final class ReplyCommentStateProperty extends PropertyReference {
    public static final ReplyCommentStateProperty INSTANCE = new ReplyCommentStateProperty();

    public ReplyCommentStateProperty() {
        super(KeyboardState.class, "replyCommentState", "getReplyCommentState()Lcom/ss/android/ugc/aweme/comment/keyboard/keyboardv2/refactor/ReplyCommentState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((KeyboardState) obj).replyCommentState;
    }
}
