/*
 * Singleton Kotlin property reference for groupLeaveEvent on MockedConvVMState; get casts the
 * given state object and returns its event, and a wrong type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class GroupLeaveEventProperty extends PropertyReference1Impl {
    public static final GroupLeaveEventProperty INSTANCE = new GroupLeaveEventProperty();

    public GroupLeaveEventProperty() {
        super(MockedConvVMState.class, "groupLeaveEvent", "getGroupLeaveEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object state) {
        return ((MockedConvVMState) state).getGroupLeaveEvent();
    }
}
