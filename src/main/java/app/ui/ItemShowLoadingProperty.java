/*
 * Singleton property reference for showLoading on EditorProAIGCGeneratePanelStates, a UIEvent
 * according to its getter signature. get casts the argument and reads the field.
 */
package app.ui;

import X._18oh;

public final class ItemShowLoadingProperty extends _18oh {
    public static final ItemShowLoadingProperty INSTANCE = new ItemShowLoadingProperty();

    public ItemShowLoadingProperty() {
        super(EditorProAIGCGeneratePanelStates.class, "showLoading", "getShowLoading()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditorProAIGCGeneratePanelStates) obj).showLoading;
    }
}
