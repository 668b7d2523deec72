/*
 * Singleton property reference for the data map of EditFilterState; get casts its argument and
 * returns getData.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.filter.core.EditFilterState;

public final class EditFilterDataProperty extends StatePropertyReference {
    public static final EditFilterDataProperty INSTANCE = new EditFilterDataProperty();

    public EditFilterDataProperty() {
        super(EditFilterState.class, "data", "getData()Ljava/util/Map;", 0);
    }

    @Override // editor.StatePropertyReference
    public final Object get(Object obj) {
        return ((EditFilterState) obj).getData();
    }
}
