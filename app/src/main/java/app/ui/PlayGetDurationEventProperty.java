/*
 * A Kotlin property reference to CellEvents.playGetDurationEvent, exposed as INSTANCE; get reads
 * the field straight from the receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayGetDurationEventProperty extends PropertyReference1Impl {
    public static final PlayGetDurationEventProperty INSTANCE = new PlayGetDurationEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((CellEvents) obj).playGetDurationEvent;
    }

    public PlayGetDurationEventProperty() {
        // Per the descriptor, the getter returns a boxed Double, so the value may be null.
        super(CellEvents.class, "playGetDurationEvent", "getPlayGetDurationEvent()Ljava/lang/Double;", 0);
    }
}
