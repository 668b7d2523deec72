/*
 * Singleton property reference for the panelShow event of EditFilterState, typed in the signature
 * as a pair event.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.filter.core.EditFilterState;

public final class EditPanelShowProperty extends StatePropertyReference {
    public static final EditPanelShowProperty INSTANCE = new EditPanelShowProperty();

    public EditPanelShowProperty() {
        super(EditFilterState.class, "panelShow", "getPanelShow()Lcom/bytedance/jedi/arch/JediPairEvent;", 0);
    }

    @Override // editor.StatePropertyReference
    public final Object get(Object obj) {
        return ((EditFilterState) obj).getPanelShow();
    }
}
