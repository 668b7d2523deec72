/*
 * Shared property reference to the longClickComment event field of SpaceStateBuilder, so observers
 * can select that field from a state object.
 */
package app.ui;

public final class LongClickCommentProperty extends StatePropertyReference {
    public static final LongClickCommentProperty instance = new LongClickCommentProperty();

    public LongClickCommentProperty() {
        super(SpaceStateBuilder.class, "longClickComment", "getLongClickComment()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The argument must be a SpaceStateBuilder, or the cast throws ClassCastException.
        return ((SpaceStateBuilder) obj).longClickComment;
    }
}
