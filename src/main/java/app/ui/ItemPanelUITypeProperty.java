/*
 * Singleton property reference for the panelUIType field of EditorProAIGCGeneratePanelStates,
 * built from the owner class, the name and the getter signature. get casts its argument and
 * returns that field.
 */
package app.ui;

import X._18oh;

public final class ItemPanelUITypeProperty extends _18oh {
    public static final ItemPanelUITypeProperty INSTANCE = new ItemPanelUITypeProperty();

    public ItemPanelUITypeProperty() {
        super(EditorProAIGCGeneratePanelStates.class, "panelUIType", "getPanelUIType()Lcom/ss/android/ugc/gamora/editorpro/aigc/panel/common/EditorProAIGCPanelType;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditorProAIGCGeneratePanelStates) obj).panelUIType;
    }
}
