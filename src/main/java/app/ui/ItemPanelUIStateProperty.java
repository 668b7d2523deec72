/*
 * Singleton property reference for the panelUIState field of EditorProAIGCGeneratePanelStates,
 * built from the owner class, the name and the getter signature. get casts its argument and
 * returns that field.
 */
package app.ui;

import X._18oh;

public final class ItemPanelUIStateProperty extends _18oh {
    public static final ItemPanelUIStateProperty INSTANCE = new ItemPanelUIStateProperty();

    public ItemPanelUIStateProperty() {
        super(EditorProAIGCGeneratePanelStates.class, "panelUIState", "getPanelUIState()Lcom/ss/android/ugc/gamora/editorpro/aigc/panel/common/EditorProAIGCPanelState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditorProAIGCGeneratePanelStates) obj).panelUIState;
    }
}
