/*
 * A read accessor for overrideParam on EditorProAIGCGeneratePanelStates. get casts the receiver
 * before reading the field.
 */
package app.ui;

import X._18oh;

public final class OverrideParamProperty extends _18oh {
    public static final OverrideParamProperty INSTANCE = new OverrideParamProperty();

    public OverrideParamProperty() {
        super(EditorProAIGCGeneratePanelStates.class, "overrideParam", "getOverrideParam()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((EditorProAIGCGeneratePanelStates) receiver).overrideParam;
    }
}
