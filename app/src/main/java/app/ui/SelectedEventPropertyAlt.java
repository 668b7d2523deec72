/*
 * Kotlin property reference to onHolderSelectedEvent on HolderEventSource, held as one static
 * INSTANCE built in a static block; get returns the field value without invoking a getter.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectedEventPropertyAlt extends PropertyReference1Impl {
    public static final SelectedEventPropertyAlt INSTANCE;

    static {
        SelectedEventPropertyAlt item = new SelectedEventPropertyAlt();
        INSTANCE = item;
    }

    public SelectedEventPropertyAlt() {
        super(HolderEventSource.class, "onHolderSelectedEvent",
                "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object source) {
        // Casting means a source that is not a HolderEventSource throws ClassCastException.
        return ((HolderEventSource) source).onHolderSelectedEvent;
    }
}
