/*
 * A read accessor for cancelEditorTabGreySlot on EditorProAIGCGeneratePanelStates, built by
 * passing owner, name and getter descriptor to _18oh.
 */
package app.ui;

import X._18oh;

public final class CancelGreySlotProperty extends _18oh {
    public static final CancelGreySlotProperty INSTANCE = new CancelGreySlotProperty();

    public CancelGreySlotProperty() {
        super(EditorProAIGCGeneratePanelStates.class, "cancelEditorTabGreySlot", "getCancelEditorTabGreySlot()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((EditorProAIGCGeneratePanelStates) receiver).cancelEditorTabGreySlot;
    }
}
