/*
 * Property reference to PcsFormPageState.formStatus, built and read exactly as in
 * FormStatusReferenceA and FormStatusReferenceB, each with its own singleton.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FormStatusReferenceC extends PropertyReference1Impl {
    public static final FormStatusReferenceC INSTANCE = new FormStatusReferenceC();

    public FormStatusReferenceC() {
        super(PcsFormPageState.class, "formStatus", "getFormStatus()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/form/vm/PcsFormStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A non-PcsFormPageState argument throws ClassCastException at this cast.
        return ((PcsFormPageState) obj).formStatus;
    }
}
