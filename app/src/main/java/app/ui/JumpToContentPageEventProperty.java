/*
 * Kotlin-style property reference to the jumpToContentPageEvent getter of
 * SelectorSearchBarVMState, shared as one static INSTANCE; get casts the receiver to that state
 * class and returns the event.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class JumpToContentPageEventProperty extends PropertyReference1Impl {

    public static final JumpToContentPageEventProperty INSTANCE = new JumpToContentPageEventProperty();

    public JumpToContentPageEventProperty() {
        super(SelectorSearchBarVMState.class, "jumpToContentPageEvent", "getJumpToContentPageEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SelectorSearchBarVMState) receiver).getJumpToContentPageEvent();
    }
}
