/*
 * Singleton property reference to CommentListState3.eventHeaderHeight, declared as an AssemEvent.
 * get casts the receiver, so a wrong type throws ClassCastException.
 */
package app.ui;

public final class EditorHeaderHeightRef extends PropertyReference3 {
    public final static EditorHeaderHeightRef instance = new EditorHeaderHeightRef();
    public EditorHeaderHeightRef() {
        super(CommentListState3.class, "eventHeaderHeight", "getEventHeaderHeight()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
    @Override
    public final Object get(Object obj) {
        return ((CommentListState3)obj).eventHeaderHeight;
    }
}
