/*
 * Kotlin property reference to the auditListSize getter of AuditBatchParams, shared as a single
 * instance.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AuditListSizeProperty extends PropertyReference1Impl {
        public static final AuditListSizeProperty INSTANCE = new AuditListSizeProperty();

        public AuditListSizeProperty() {
            super(AuditBatchParams.class, "auditListSize", "getAuditListSize()I", 0);
        }

        @Override // kotlin.reflect.KProperty1
        public final Object get(Object obj) {
            // Boxes the int field of the AuditBatchParams passed in; any other type throws
            // ClassCastException.
            return Integer.valueOf(((AuditBatchParams) obj).auditListSize);
        }
    }
