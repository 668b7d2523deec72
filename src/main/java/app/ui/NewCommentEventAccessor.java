/*
 * Singleton property reference that names the eventNewComment getter of SpaceStateBuilder and
 * reads that field from a given state object.
 */
package app.ui;

import X._18oh;

public final class NewCommentEventAccessor extends _18oh {
    public static final NewCommentEventAccessor INSTANCE = new NewCommentEventAccessor();

    public NewCommentEventAccessor() {
        super(SpaceStateBuilder.class, "eventNewComment", "getEventNewComment()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException when obj is not a SpaceStateBuilder.
        return ((SpaceStateBuilder) obj).eventNewComment;
    }
}
