/*
 * Kotlin property reference to the eventId field of LiveHangoutV2SelectionState, shared through
 * INSTANCE; get casts its argument and returns the long boxed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EventIdProperty extends PropertyReference1Impl {
    public static final EventIdProperty INSTANCE = new EventIdProperty();

    public EventIdProperty() {
        super(LiveHangoutV2SelectionState.class, "eventId", "getEventId()J", 0);
    }

    @Override
    public final Object get(Object target) {
        return ((LiveHangoutV2SelectionState) target).eventId;
    }
}
