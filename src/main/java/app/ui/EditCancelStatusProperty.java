/*
 * Singleton property reference for the cancelStatus field of EditFilterState, built from the owner
 * class, the property name and the getter signature.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.filter.core.EditFilterState;

public final class EditCancelStatusProperty extends StatePropertyReference {
    public static final EditCancelStatusProperty INSTANCE = new EditCancelStatusProperty();

    public EditCancelStatusProperty() {
        super(EditFilterState.class, "cancelStatus", "getCancelStatus()Lcom/bytedance/jedi/arch/JediUnitEvent;", 0);
    }

    @Override // editor.StatePropertyReference
    public final Object get(Object obj) {
        return ((EditFilterState) obj).getCancelStatus();
    }
}
