/*
 * Shared property reference for shootBtnVisibilityEvent on MusicAggregatedVideoCardState.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShootBtnVisibilityEventProperty extends PropertyReference1Impl {
    public static final ShootBtnVisibilityEventProperty instance = new ShootBtnVisibilityEventProperty();

    public ShootBtnVisibilityEventProperty() {
        super(MusicAggregatedVideoCardState.class, "shootBtnVisibilityEvent", "getShootBtnVisibilityEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object musicAggregatedVideoCardState) {
        // Delegates to the getter, so a null receiver throws NullPointerException and a receiver
        // of another type throws ClassCastException.
        return ((MusicAggregatedVideoCardState) musicAggregatedVideoCardState).getShootBtnVisibilityEvent();
    }
}
