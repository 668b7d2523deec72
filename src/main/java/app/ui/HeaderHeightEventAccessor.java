/*
 * Singleton property reference that names the eventHeaderHeight getter of CommentBuilder and reads
 * that field from a given state object.
 */
package app.ui;

import X._18oh;

public final class HeaderHeightEventAccessor extends _18oh {
    public static final HeaderHeightEventAccessor INSTANCE = new HeaderHeightEventAccessor();

    public HeaderHeightEventAccessor() {
        super(CommentBuilder.class, "eventHeaderHeight", "getEventHeaderHeight()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException for any object that is not a CommentBuilder.
        return ((CommentBuilder) obj).eventHeaderHeight;
    }
}
