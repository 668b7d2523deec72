/*
 * Singleton property reference to BubbleListState.likeCount, typed AssemEvent by its descriptor.
 */
package app.ui;

public final class LikeCountBubbleProperty extends PropertyReference3 {
    public static final LikeCountBubbleProperty INSTANCE = new LikeCountBubbleProperty();

    public LikeCountBubbleProperty() {
        super(BubbleListState.class, "likeCount", "getLikeCount()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly from the cast state.
        return ((BubbleListState) obj).likeCount;
    }
}
