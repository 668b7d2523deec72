/*
 * Exposes SubManagementPageState's eventPageFetchFailed through one eagerly created instance; the
 * superclass receives the owner class, property name and the getter's JVM descriptor, and get
 * delegates to that getter.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EventPageFetchFailedProperty extends PropertyReference1Impl {
    public static final EventPageFetchFailedProperty instance = new EventPageFetchFailedProperty();

    public EventPageFetchFailedProperty() {
        super(SubManagementPageState.class, "eventPageFetchFailed", "getEventPageFetchFailed()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SubManagementPageState) obj).getEventPageFetchFailed();
    }
}
