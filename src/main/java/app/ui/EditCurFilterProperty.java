/*
 * Singleton property reference for the curFilter field of EditFilterState; get casts its argument
 * and returns getCurFilter.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.filter.core.EditFilterState;

public final class EditCurFilterProperty extends StatePropertyReference {
    public static final EditCurFilterProperty INSTANCE = new EditCurFilterProperty();

    public EditCurFilterProperty() {
        super(EditFilterState.class, "curFilter", "getCurFilter()Lcom/bytedance/jedi/arch/Event;", 0);
    }

    @Override // editor.StatePropertyReference
    public final Object get(Object obj) {
        return ((EditFilterState) obj).getCurFilter();
    }
}
