/*
 * Kotlin property reference to the listState getter of AuditBatchParams, kept as one shared
 * instance.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ListStateProperty extends PropertyReference1Impl {
        public static final ListStateProperty INSTANCE = new ListStateProperty();

        public ListStateProperty() {
            super(AuditBatchParams.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
        }

        @Override // kotlin.reflect.KProperty1
        public final Object get(Object obj) {
            // Returns the list state field of the given AuditBatchParams without changing it.
            return ((AuditBatchParams) obj).listState;
        }
    }
