/*
 * Kotlin property reference to the formStatus field of PcsFormPageState, exposed as a shared
 * INSTANCE and read directly by get.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FormStatusReferenceA extends PropertyReference1Impl {
    public static final FormStatusReferenceA INSTANCE = new FormStatusReferenceA();

    public FormStatusReferenceA() {
        super(PcsFormPageState.class, "formStatus", "getFormStatus()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/form/vm/PcsFormStatus;", 0);
    }

    @Override
    public final Object get(Object state) {
        // The unchecked cast means a non-PcsFormPageState argument fails with ClassCastException.
        return ((PcsFormPageState) state).formStatus;
    }
}
