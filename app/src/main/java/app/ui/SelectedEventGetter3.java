/*
 * Kotlin property reference to onHolderSelectedEvent on HolderEventSource, created once as the
 * shared INSTANCE; get reads the field directly rather than calling the getter named in the
 * signature string.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectedEventGetter3 extends PropertyReference1Impl {
    public static final SelectedEventGetter3 INSTANCE;

    static {
        SelectedEventGetter3 selectedEventGetter = new SelectedEventGetter3();
        INSTANCE = selectedEventGetter;
    }

    public SelectedEventGetter3() {
        super(HolderEventSource.class, "onHolderSelectedEvent",
                "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object source) {
        // A source that is not a HolderEventSource throws ClassCastException.
        return ((HolderEventSource) source).onHolderSelectedEvent;
    }
}
