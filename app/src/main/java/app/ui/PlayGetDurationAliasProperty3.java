/*
 * Kotlin property reference that reads CellEvents' playGetDurationEvent field for any CellEvents
 * receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayGetDurationAliasProperty3 extends PropertyReference1Impl {
    public static final PlayGetDurationAliasProperty3 INSTANCE = new PlayGetDurationAliasProperty3();

    public PlayGetDurationAliasProperty3() {
        super(CellEvents.class, "playGetDurationEvent", "getPlayGetDurationEvent()Ljava/lang/Double;", 0);
    }

    @Override
    public final Object get(Object o) {
        // A receiver of any other type throws ClassCastException at this cast.
        return ((CellEvents) o).playGetDurationEvent;
    }
}
