/*
 * Read-only Kotlin property reference to the softKeyboardStateChangedAction of a
 * CustomizedBoardEditFragmentState, read through its getter; the singleton INSTANCE lets
 * state-selection code name that property without creating a new object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SoftKeyboardEventProperty extends PropertyReference1Impl {
    public static final SoftKeyboardEventProperty INSTANCE = new SoftKeyboardEventProperty();

    @Override
    public final Object get(Object state) {
        return ((CustomizedBoardEditFragmentState) state).getSoftKeyboardStateChangedAction();
    }

    public SoftKeyboardEventProperty() {
        super(CustomizedBoardEditFragmentState.class, "softKeyboardStateChangedAction", "getSoftKeyboardStateChangedAction()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
