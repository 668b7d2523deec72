/*
 * Property reference for onSpeedChanged on CellEvents, built with the same arguments as
 * SpeedChangedEventProperty and given its own INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SpeedChangedEventPropertyAlt extends PropertyReference1Impl {
    public static final SpeedChangedEventPropertyAlt INSTANCE = new SpeedChangedEventPropertyAlt();

    public SpeedChangedEventPropertyAlt() {
        super(CellEvents.class, "onSpeedChanged", "getOnSpeedChanged()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object cellEvents) {
        // Reads lastOffset from the cast CellEvents receiver; other types throw
        // ClassCastException.
        return ((CellEvents) cellEvents).lastOffset;
    }
}
