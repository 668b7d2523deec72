/*
 * Singleton Kotlin property reference for the createGroupFailEvent property of MockedConvVMState;
 * get casts its argument to that state type and returns the event, and any other type throws
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CreateGroupFailEventProperty extends PropertyReference1Impl {
    public static final CreateGroupFailEventProperty INSTANCE = new CreateGroupFailEventProperty();

    public CreateGroupFailEventProperty() {
        super(MockedConvVMState.class, "createGroupFailEvent", "getCreateGroupFailEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object mockedConvVMState) {
        return ((MockedConvVMState) mockedConvVMState).getCreateGroupFailEvent();
    }
}
