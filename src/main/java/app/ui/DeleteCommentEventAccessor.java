/*
 * Singleton property reference that names the eventDeleteComment getter of SpaceStateBuilder and
 * reads that field from a given state object.
 */
package app.ui;

import X._18oh;

public final class DeleteCommentEventAccessor extends _18oh {
    public static final DeleteCommentEventAccessor INSTANCE = new DeleteCommentEventAccessor();

    public DeleteCommentEventAccessor() {
        super(SpaceStateBuilder.class, "eventDeleteComment", "getEventDeleteComment()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException for any object that is not a SpaceStateBuilder.
        return ((SpaceStateBuilder) obj).eventDeleteComment;
    }
}
