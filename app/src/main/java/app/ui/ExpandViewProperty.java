/*
 * A property reference whose get reads expandView from a CommerceAgentSevenSheetState, shared
 * through the INSTANCE singleton.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ExpandViewProperty extends PropertyReference1Impl {
    public static final ExpandViewProperty INSTANCE = new ExpandViewProperty();

    public ExpandViewProperty() {
        super(CommerceAgentSevenSheetState.class, "expandView", "getExpandView()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any argument that is not that state fails the cast with ClassCastException.
        return ((CommerceAgentSevenSheetState) obj).getExpandView();
    }
}
