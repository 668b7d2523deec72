/*
 * Third property reference declaring CellEvents.onSpeedChanged, with owner, name, signature and
 * flags equal to SpeedChangedEventProperty.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SpeedChangedEventPropertyCopy extends PropertyReference1Impl {
    public static final SpeedChangedEventPropertyCopy INSTANCE = new SpeedChangedEventPropertyCopy();

    public SpeedChangedEventPropertyCopy() {
        super(CellEvents.class, "onSpeedChanged", "getOnSpeedChanged()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        // Field read of lastOffset; a null receiver throws NullPointerException.
        return ((CellEvents) obj).lastOffset;
    }
}
