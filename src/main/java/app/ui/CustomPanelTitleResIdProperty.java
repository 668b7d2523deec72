/*
 * A read-write accessor for customPanelTitleNameResId on EditorProAIGCGeneratePanelStates, an
 * Integer field that may hold null.
 */
package app.ui;

import X._18of;

public final class CustomPanelTitleResIdProperty extends _18of {
    public static final CustomPanelTitleResIdProperty INSTANCE = new CustomPanelTitleResIdProperty();

    public CustomPanelTitleResIdProperty() {
        super(EditorProAIGCGeneratePanelStates.class, "customPanelTitleNameResId", "getCustomPanelTitleNameResId()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((EditorProAIGCGeneratePanelStates) receiver).customPanelTitleNameResId;
    }

    /**
     * The value is cast to Integer. Null passes the cast and clears the field, and any other type
     * throws ClassCastException.
     */
    @Override
    public final void set(Object receiver, Object value) {
        ((EditorProAIGCGeneratePanelStates) receiver).customPanelTitleNameResId = (Integer) value;
    }
}
