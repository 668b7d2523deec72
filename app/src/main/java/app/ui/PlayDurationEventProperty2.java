/*
 * A second Kotlin reference object for CellEvents.playGetDurationEvent, built and read the same
 * way as PlayDurationEventFieldRef; get throws ClassCastException for anything that is not a
 * CellEvents.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayDurationEventProperty2 extends PropertyReference1Impl {
    public static final PlayDurationEventProperty2 INSTANCE = new PlayDurationEventProperty2();

    public PlayDurationEventProperty2() {
        super(CellEvents.class, "playGetDurationEvent", "getPlayGetDurationEvent()Ljava/lang/Double;", 0);
    }

    @Override
    public final Object get(Object cellEvents) {
        return ((CellEvents) cellEvents).playGetDurationEvent;
    }
}
