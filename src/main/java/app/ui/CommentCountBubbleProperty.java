/*
 * Singleton property reference to BubbleListState.commentCount, whose descriptor gives an
 * AssemEvent type.
 */
package app.ui;

public final class CommentCountBubbleProperty extends PropertyReference3 {
    public static final CommentCountBubbleProperty INSTANCE = new CommentCountBubbleProperty();

    public CommentCountBubbleProperty() {
        super(BubbleListState.class, "commentCount", "getCommentCount()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly from the cast state.
        return ((BubbleListState) obj).commentCount;
    }
}
