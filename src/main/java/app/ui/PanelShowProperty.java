/*
 * A read accessor for panelShow on EditorProAIGCGeneratePanelStates, built from owner, name and
 * getter descriptor.
 */
package app.ui;

import X._18oh;

public final class PanelShowProperty extends _18oh {
    public static final PanelShowProperty INSTANCE = new PanelShowProperty();

    public PanelShowProperty() {
        super(EditorProAIGCGeneratePanelStates.class, "panelShow", "getPanelShow()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((EditorProAIGCGeneratePanelStates) receiver).panelShow;
    }
}
