/*
 * Kotlin-style property reference to the dismissKeyboardEvent getter of SelectorSearchBarVMState,
 * shared as one static INSTANCE; get casts the receiver to that state class and returns its event.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DismissKeyboardEventProperty extends PropertyReference1Impl {

    public static final DismissKeyboardEventProperty INSTANCE = new DismissKeyboardEventProperty();

    public DismissKeyboardEventProperty() {
        super(SelectorSearchBarVMState.class, "dismissKeyboardEvent", "getDismissKeyboardEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SelectorSearchBarVMState) receiver).getDismissKeyboardEvent();
    }
}
