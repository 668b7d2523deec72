/*
 * Mutable property reference to the commentFooterState field of BulletinCommentListState, shared
 * as one singleton. Its get method reads the field and its set method writes it.
 */
package app.ui;

public final class CommentFooterStateProperty extends MutablePropertyReference {
    public static final CommentFooterStateProperty INSTANCE = new CommentFooterStateProperty();

    public CommentFooterStateProperty() {
        super(BulletinCommentListState.class, "commentFooterState", "getCommentFooterState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((BulletinCommentListState) receiver).commentFooterState;
    }

    /**
     * Both receiver and value are cast, so a wrong receiver type or a value that isn't an
     * AsyncState throws ClassCastException.
     */
    @Override
    public final void set(Object receiver, Object value) {
        ((BulletinCommentListState) receiver).commentFooterState = (AsyncState) value;
    }
}
