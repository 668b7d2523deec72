/*
 * Kotlin property reference to the enableSelectAll getter of AuditBatchParams, shared as a single
 * instance.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EnableSelectAllFlagProperty extends PropertyReference1Impl {
        public static final EnableSelectAllFlagProperty INSTANCE = new EnableSelectAllFlagProperty();

        public EnableSelectAllFlagProperty() {
            super(AuditBatchParams.class, "enableSelectAll", "getEnableSelectAll()Z", 0);
        }

        @Override // kotlin.reflect.KProperty1
        public final Object get(Object obj) {
            // Boxes the boolean field of the given AuditBatchParams; a different type throws
            // ClassCastException.
            return Boolean.valueOf(((AuditBatchParams) obj).enableSelectAll);
        }
    }
