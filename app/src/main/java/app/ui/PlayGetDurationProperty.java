/*
 * Kotlin property reference to the playGetDurationEvent field of CellEvents, reached through
 * INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayGetDurationProperty extends PropertyReference1Impl {
    public static final PlayGetDurationProperty INSTANCE = new PlayGetDurationProperty();

    public PlayGetDurationProperty() {
        super(CellEvents.class, "playGetDurationEvent", "getPlayGetDurationEvent()Ljava/lang/Double;", 0);
    }

    @Override
    public final Object get(Object o) {
        // Casts the receiver to CellEvents and returns the stored Double-typed value.
        return ((CellEvents) o).playGetDurationEvent;
    }
}
