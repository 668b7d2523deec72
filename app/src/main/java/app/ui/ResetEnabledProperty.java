/*
 * Shared Kotlin property reference to ChromaKeyState's resetEnabled flag; get casts the receiver
 * and returns the getter's boolean boxed, so a receiver of another type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ResetEnabledProperty extends PropertyReference1Impl {
    public static final ResetEnabledProperty RESET_ENABLED = new ResetEnabledProperty();

    public ResetEnabledProperty() {
        super(ChromaKeyState.class, "resetEnabled", "getResetEnabled()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((ChromaKeyState) receiver).getResetEnabled();
    }
}
