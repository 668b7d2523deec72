/*
 * Singleton property reference for modelList on AiCreateModelSelectState; get casts its argument
 * to that state class and returns the list.
 */
package app.ui;

import X._18oh;

public final class ModelListProperty extends _18oh {
    public static final ModelListProperty INSTANCE = new ModelListProperty();

    public ModelListProperty() {
        super(AiCreateModelSelectState.class, "modelList", "getModelList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AiCreateModelSelectState) obj).modelList;
    }
}
