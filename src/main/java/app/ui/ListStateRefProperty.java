/*
 * Kotlin property reference to AuditBatchParams.listState, with the same name and signature as
 * ListStateProperty.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ListStateRefProperty extends PropertyReference1Impl {
        public static final ListStateRefProperty INSTANCE = new ListStateRefProperty();

        public ListStateRefProperty() {
            super(AuditBatchParams.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
        }

        @Override // kotlin.reflect.KProperty1
        public final Object get(Object obj) {
            // Reads the field straight from the cast object; a wrong type throws
            // ClassCastException.
            return ((AuditBatchParams) obj).listState;
        }
    }
