/*
 * Kotlin reference object for the Double property playGetDurationEvent of CellEvents; get casts
 * its argument to CellEvents and reads the field directly.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayDurationEventFieldRef extends PropertyReference1Impl {
    public static final PlayDurationEventFieldRef INSTANCE = new PlayDurationEventFieldRef();

    public PlayDurationEventFieldRef() {
        super(CellEvents.class, "playGetDurationEvent", "getPlayGetDurationEvent()Ljava/lang/Double;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CellEvents) obj).playGetDurationEvent;
    }
}
