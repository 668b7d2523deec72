/*
 * Property reference to PcsFormPageState.formStatus, with the same name, signature and reading as
 * FormStatusReferenceA but a separate INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FormStatusReferenceB extends PropertyReference1Impl {
    public static final FormStatusReferenceB INSTANCE = new FormStatusReferenceB();

    public FormStatusReferenceB() {
        super(PcsFormPageState.class, "formStatus", "getFormStatus()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/form/vm/PcsFormStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly after the cast, so a wrong argument type throws
        // ClassCastException.
        return ((PcsFormPageState) obj).formStatus;
    }
}
