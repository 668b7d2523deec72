/*
 * Singleton property reference for panelUiType on AiCreateModelSelectState; get casts its argument
 * to that state and returns the field, so passing any other state class fails with
 * ClassCastException.
 */
package app.ui;

import X._18oh;

public final class PanelUiTypeProperty extends _18oh {
    public static final PanelUiTypeProperty INSTANCE = new PanelUiTypeProperty();

    public PanelUiTypeProperty() {
        super(AiCreateModelSelectState.class, "panelUiType", "getPanelUiType()Lcom/ss/android/ugc/gamora/editorpro/aigc/panel/common/EditorProAIGCPanelType;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AiCreateModelSelectState) obj).panelUiType;
    }
}
