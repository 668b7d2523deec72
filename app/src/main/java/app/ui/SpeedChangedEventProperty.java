/*
 * Kotlin property reference declared as CellEvents.onSpeedChanged with its getter signature,
 * exposed as one static INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SpeedChangedEventProperty extends PropertyReference1Impl {
    public static final SpeedChangedEventProperty INSTANCE = new SpeedChangedEventProperty();

    public SpeedChangedEventProperty() {
        super(CellEvents.class, "onSpeedChanged", "getOnSpeedChanged()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        // Returns the receiver's lastOffset field rather than calling the getter.
        return ((CellEvents) obj).lastOffset;
    }
}
