/*
 * A property reference whose get reads foldView from a CommerceAgentSevenSheetState. The
 * descriptor declares an AssemEvent return type, and INSTANCE is the shared singleton.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FoldViewProperty extends PropertyReference1Impl {
    public static final FoldViewProperty INSTANCE = new FoldViewProperty();

    public FoldViewProperty() {
        super(CommerceAgentSevenSheetState.class, "foldView", "getFoldView()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object commerceAgentSevenSheetState) {
        // The cast is unchecked, so any other argument type throws ClassCastException.
        return ((CommerceAgentSevenSheetState) commerceAgentSevenSheetState).getFoldView();
    }
}
