/*
 * Shared reference that reads eventPageFetched from a SubManagementPageState.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EventPageFetchedProperty extends PropertyReference1Impl {
    public static final EventPageFetchedProperty instance = new EventPageFetchedProperty();

    public EventPageFetchedProperty() {
        super(SubManagementPageState.class, "eventPageFetched", "getEventPageFetched()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object subManagementPageState) {
        // Reads through the getter named in the descriptor; passing null or another state type
        // fails with NullPointerException or ClassCastException.
        return ((SubManagementPageState) subManagementPageState).getEventPageFetched();
    }
}
