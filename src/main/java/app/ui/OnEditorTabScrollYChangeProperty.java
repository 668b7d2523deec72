/*
 * Singleton reference to the onEditorTabScrollYChange field of MultiColTemplateSceneStates; get
 * reads that field from the states object passed in.
 */
package app.ui;

public final class OnEditorTabScrollYChangeProperty extends StatePropertyReference {
    public static final OnEditorTabScrollYChangeProperty INSTANCE = new OnEditorTabScrollYChangeProperty();

    public OnEditorTabScrollYChangeProperty() {
        super(MultiColTemplateSceneStates.class, "onEditorTabScrollYChange", "getOnEditorTabScrollYChange()Lkotlin/Pair;", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((MultiColTemplateSceneStates) o).onEditorTabScrollYChange;
    }
}
