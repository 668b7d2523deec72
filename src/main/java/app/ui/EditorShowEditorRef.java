/*
 * Singleton property reference to CommentListState3.eventShowEditor, an AssemEvent. get casts its
 * argument to CommentListState3 and returns that field.
 */
package app.ui;

public final class EditorShowEditorRef extends PropertyReference3 {
    public final static EditorShowEditorRef instance = new EditorShowEditorRef();
    public EditorShowEditorRef() {
        super(CommentListState3.class, "eventShowEditor", "getEventShowEditor()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
    @Override
    public final Object get(Object obj) {
        return ((CommentListState3)obj).eventShowEditor;
    }
}
