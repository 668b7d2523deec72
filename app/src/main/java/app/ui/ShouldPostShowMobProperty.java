/*
 * Singleton property reference that reads shouldPostShowMob from a TakoButtonState rather than a
 * MidAdState, passing that name and getter signature to the base class.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShouldPostShowMobProperty extends PropertyReference1Impl {
    public static final ShouldPostShowMobProperty INSTANCE = new ShouldPostShowMobProperty();

    @Override
    public final Object get(Object obj) {
        // The argument must be a TakoButtonState, or the cast throws ClassCastException.
        return ((TakoButtonState) obj).getShouldPostShowMob();
    }

    public ShouldPostShowMobProperty() {
        super(TakoButtonState.class, "shouldPostShowMob", "getShouldPostShowMob()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
