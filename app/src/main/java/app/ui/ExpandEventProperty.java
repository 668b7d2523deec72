/*
 * A property reference whose get reads expandEvent from a CommerceAgentSevenSheetState. The single
 * INSTANCE is reused wherever that property is named.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ExpandEventProperty extends PropertyReference1Impl {
    public static final ExpandEventProperty INSTANCE = new ExpandEventProperty();

    public ExpandEventProperty() {
        super(CommerceAgentSevenSheetState.class, "expandEvent", "getExpandEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object commerceAgentSevenSheetState) {
        // The cast is unchecked, so any other argument type throws ClassCastException.
        return ((CommerceAgentSevenSheetState) commerceAgentSevenSheetState).getExpandEvent();
    }
}
