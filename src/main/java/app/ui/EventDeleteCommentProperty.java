package app.ui;

/**
 * Kotlin property reference for the {@code eventDeleteComment} event of {@code CategoryListState}.
 *
 * <p>Property: {@code eventDeleteComment: AssemEvent}</p>
 */
public final class EventDeleteCommentProperty extends PropertyReference {

    /**
     * One shared instance is enough because the reference holds no per-call state.
     */
    public static final EventDeleteCommentProperty INSTANCE = new EventDeleteCommentProperty();

    public EventDeleteCommentProperty() {
        // The name and getter signature must stay in step with CategoryListState; get() reads the
        // field directly.
        super(CategoryListState.class, "eventDeleteComment",
                "getEventDeleteComment()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CategoryListState) obj).eventDeleteComment;
    }
}
