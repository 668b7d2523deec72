/*
 * A property reference whose get reads foldEvent from a CommerceAgentSevenSheetState, shared
 * through the INSTANCE singleton.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FoldEventProperty extends PropertyReference1Impl {
    public static final FoldEventProperty INSTANCE = new FoldEventProperty();

    public FoldEventProperty() {
        super(CommerceAgentSevenSheetState.class, "foldEvent", "getFoldEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any argument that is not that state fails the cast with ClassCastException.
        return ((CommerceAgentSevenSheetState) obj).getFoldEvent();
    }
}
