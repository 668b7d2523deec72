/*
 * Singleton property reference to onRenderReadyEvent on CellEvents; get casts the receiver to
 * CellEvents and returns that field as it stands, with a wrong type raising ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnRenderReadyEventProperty extends PropertyReference1Impl {
    public static final OnRenderReadyEventProperty INSTANCE = new OnRenderReadyEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((CellEvents) obj).onRenderReadyEvent;
    }

    public OnRenderReadyEventProperty() {
        super(CellEvents.class, "onRenderReadyEvent", "getOnRenderReadyEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
