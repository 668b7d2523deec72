/*
 * Reads the submitButtonEnabled field of a NewUserInterestCardVMState as a read-only Kotlin
 * property reference.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SubmitButtonEnabledProperty extends PropertyReference1Impl {
    public static final SubmitButtonEnabledProperty INSTANCE = new SubmitButtonEnabledProperty();

    public SubmitButtonEnabledProperty() {
        super(NewUserInterestCardVMState.class, "submitButtonEnabled", "getSubmitButtonEnabled()Z", 0);
    }

    @Override
    public final Object get(Object state) {
        // The boolean field is boxed because get returns Object, so false is returned as
        // Boolean.FALSE.
        return Boolean.valueOf(((NewUserInterestCardVMState) state).submitButtonEnabled);
    }
}
