/*
 * Singleton property reference naming the panelUIState field of AigcMediaItemCopier with its
 * getter signature. get returns that field from the cast argument.
 */
package app.ui;

import X._18oh;

public final class PanelUIStateProperty extends _18oh {
    public static final PanelUIStateProperty INSTANCE = new PanelUIStateProperty();

    public PanelUIStateProperty() {
        super(AigcMediaItemCopier.class, "panelUIState", "getPanelUIState()Lcom/ss/android/ugc/gamora/editorpro/aigc/panel/common/EditorProAIGCPanelState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AigcMediaItemCopier) obj).panelUIState;
    }
}
