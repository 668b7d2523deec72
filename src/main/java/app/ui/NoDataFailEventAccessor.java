/*
 * Singleton property reference that names the eventNoDataFail getter of CommentBuilder and reads
 * that field from a given state object.
 */
package app.ui;

import X._18oh;

public final class NoDataFailEventAccessor extends _18oh {
    public static final NoDataFailEventAccessor INSTANCE = new NoDataFailEventAccessor();

    public NoDataFailEventAccessor() {
        super(CommentBuilder.class, "eventNoDataFail", "getEventNoDataFail()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException when obj is not a CommentBuilder.
        return ((CommentBuilder) obj).eventNoDataFail;
    }
}
