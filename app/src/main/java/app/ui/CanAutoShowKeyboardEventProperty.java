/*
 * Kotlin-style property reference to the canAutoShowKeyboardEvent getter of
 * SelectorSearchBarVMState, shared as one static INSTANCE; get casts the receiver to that state
 * class and returns its event.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CanAutoShowKeyboardEventProperty extends PropertyReference1Impl {

    public static final CanAutoShowKeyboardEventProperty INSTANCE = new CanAutoShowKeyboardEventProperty();

    public CanAutoShowKeyboardEventProperty() {
        super(SelectorSearchBarVMState.class, "canAutoShowKeyboardEvent", "getCanAutoShowKeyboardEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SelectorSearchBarVMState) receiver).getCanAutoShowKeyboardEvent();
    }
}
