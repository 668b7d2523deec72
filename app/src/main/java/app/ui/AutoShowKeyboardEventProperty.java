/*
 * Kotlin-style property reference to the autoShowKeyboardEvent getter of SelectorSearchBarVMState,
 * kept as one static INSTANCE so any caller can read that event from a state object without
 * building a new reference.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AutoShowKeyboardEventProperty extends PropertyReference1Impl {

    public static final AutoShowKeyboardEventProperty INSTANCE = new AutoShowKeyboardEventProperty();

    public AutoShowKeyboardEventProperty() {
        super(SelectorSearchBarVMState.class, "autoShowKeyboardEvent", "getAutoShowKeyboardEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SelectorSearchBarVMState) receiver).getAutoShowKeyboardEvent();
    }
}
