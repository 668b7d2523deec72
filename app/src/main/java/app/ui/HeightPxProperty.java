/*
 * Kotlin property reference that reads the int heightPx field of a DecorationBottomBarHeightState,
 * shared through the singleton INSTANCE so callers can pass it as a getter.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HeightPxProperty extends PropertyReference1Impl {
    public static final HeightPxProperty INSTANCE = new HeightPxProperty();

    @Override
    public final Object get(Object decorationBottomBarHeightState) {
        return ((DecorationBottomBarHeightState) decorationBottomBarHeightState).heightPx;
    }

    public HeightPxProperty() {
        super(DecorationBottomBarHeightState.class, "heightPx", "getHeightPx()I", 0);
    }
}
