/*
 * Mutable property reference to the commentListState field of BulletinCommentListState, shared as
 * one singleton. Its get method reads the field and its set method writes it.
 */
package app.ui;

public final class CommentListStateProperty extends MutablePropertyReference {
    public static final CommentListStateProperty INSTANCE = new CommentListStateProperty();

    public CommentListStateProperty() {
        super(BulletinCommentListState.class, "commentListState", "getCommentListState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((BulletinCommentListState) receiver).commentListState;
    }

    /**
     * Both receiver and value are cast, so a wrong receiver type or a value that isn't an
     * AsyncState throws ClassCastException.
     */
    @Override
    public final void set(Object receiver, Object value) {
        ((BulletinCommentListState) receiver).commentListState = (AsyncState) value;
    }
}
