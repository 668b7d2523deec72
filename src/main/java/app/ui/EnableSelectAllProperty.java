/*
 * Kotlin property reference to AuditBatchParams.enableSelectAll, built with the same name and
 * signature as EnableSelectAllFlagProperty.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EnableSelectAllProperty extends PropertyReference1Impl {
        public static final EnableSelectAllProperty INSTANCE = new EnableSelectAllProperty();

        public EnableSelectAllProperty() {
            super(AuditBatchParams.class, "enableSelectAll", "getEnableSelectAll()Z", 0);
        }

        @Override // kotlin.reflect.KProperty1
        public final Object get(Object obj) {
            // Boxes the field value; input of any other type fails with ClassCastException.
            return Boolean.valueOf(((AuditBatchParams) obj).enableSelectAll);
        }
    }
