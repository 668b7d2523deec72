/*
 * Shared property reference for changeCheckState on TakoWaitingState.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeCheckStateProperty extends PropertyReference1Impl {
    public static final ChangeCheckStateProperty instance = new ChangeCheckStateProperty();

    public ChangeCheckStateProperty() {
        super(TakoWaitingState.class, "changeCheckState", "getChangeCheckState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any object that is not a TakoWaitingState fails the cast with ClassCastException, and
        // null fails with NullPointerException.
        return ((TakoWaitingState) obj).getChangeCheckState();
    }
}
