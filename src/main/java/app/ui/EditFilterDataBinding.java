/*
 * Singleton property reference for the data map of EditFilterState; it targets the same property
 * and getter as EditFilterDataProperty.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.filter.core.EditFilterState;

public final class EditFilterDataBinding extends StatePropertyReference {
    public static final EditFilterDataBinding INSTANCE = new EditFilterDataBinding();

    public EditFilterDataBinding() {
        super(EditFilterState.class, "data", "getData()Ljava/util/Map;", 0);
    }

    @Override // editor.StatePropertyReference
    public final Object get(Object obj) {
        return ((EditFilterState) obj).getData();
    }
}
