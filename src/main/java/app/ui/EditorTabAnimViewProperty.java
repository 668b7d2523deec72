/*
 * Singleton reference to the editorTabAnimView field of MultiColTemplateSceneStates; get reads it
 * from the states object passed in.
 */
package app.ui;

public final class EditorTabAnimViewProperty extends StatePropertyReference {
    public static final EditorTabAnimViewProperty INSTANCE = new EditorTabAnimViewProperty();

    public EditorTabAnimViewProperty() {
        super(MultiColTemplateSceneStates.class, "editorTabAnimView", "getEditorTabAnimView()Lkotlin/Pair;", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((MultiColTemplateSceneStates) o).editorTabAnimView;
    }
}
