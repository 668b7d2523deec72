/*
 * Kotlin property reference to the isFirstShow getter of LandscapeProfileListSelectState, shared
 * through the single INSTANCE so callers can pass the getter as an object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FirstShowProperty extends PropertyReference1Impl {
    public static final FirstShowProperty INSTANCE = new FirstShowProperty();

    public FirstShowProperty() {
        // The name and JVM descriptor given here must match the real getter for Kotlin reflection
        // to resolve this reference.
        super(LandscapeProfileListSelectState.class, "isFirstShow", "isFirstShow()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object state) {
        // The argument is cast without a check, so passing anything other than the state class
        // throws ClassCastException.
        return ((LandscapeProfileListSelectState)state).isFirstShow();
    }
}
