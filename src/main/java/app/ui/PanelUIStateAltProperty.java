/*
 * Singleton property reference for panelUIState on AigcMediaItemCopier. get casts its argument,
 * throwing ClassCastException for any other type, and returns that field.
 */
package app.ui;

import X._18oh;

public final class PanelUIStateAltProperty extends _18oh {
    public static final PanelUIStateAltProperty INSTANCE = new PanelUIStateAltProperty();

    public PanelUIStateAltProperty() {
        super(AigcMediaItemCopier.class, "panelUIState", "getPanelUIState()Lcom/ss/android/ugc/gamora/editorpro/aigc/panel/common/EditorProAIGCPanelState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AigcMediaItemCopier) obj).panelUIState;
    }
}
