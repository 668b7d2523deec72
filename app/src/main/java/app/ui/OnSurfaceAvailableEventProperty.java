/*
 * Shared reference to the onSurfaceAvailableEvent property of CellEvents; get returns the
 * receiver's current field value after a cast that throws ClassCastException for other types.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnSurfaceAvailableEventProperty extends PropertyReference1Impl {
    public static final OnSurfaceAvailableEventProperty INSTANCE = new OnSurfaceAvailableEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((CellEvents) obj).onSurfaceAvailableEvent;
    }

    public OnSurfaceAvailableEventProperty() {
        super(CellEvents.class, "onSurfaceAvailableEvent", "getOnSurfaceAvailableEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
