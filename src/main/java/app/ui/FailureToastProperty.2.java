/*
 * Kotlin property reference to the failureToast AssemEvent of AuditBatchParams, kept as one shared
 * instance.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FailureToastProperty extends PropertyReference1Impl {
        public static final FailureToastProperty INSTANCE = new FailureToastProperty();

        public FailureToastProperty() {
            super(AuditBatchParams.class, "failureToast", "getFailureToast()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
        }

        @Override // kotlin.reflect.KProperty1
        public final Object get(Object obj) {
            // Returns the event field as it is, which may be null if the field holds null.
            return ((AuditBatchParams) obj).failureToast;
        }
    }
