/*
 * Kotlin property reference created once as the shared INSTANCE in its field initializer, for use
 * wherever a reference to this property is needed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Getter for onHolderSelectedEvent on HolderEventSource; reads that field directly.
 */
public final class SelectedEventProperty2 extends PropertyReference1Impl {
    public static final SelectedEventProperty2 INSTANCE = new SelectedEventProperty2();


    public SelectedEventProperty2() {
        // The signature string is the JVM descriptor of the Kotlin getter, which reflection uses
        // to match this reference to the property.
        super(HolderEventSource.class, "onHolderSelectedEvent",
                "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object source) {
        // A source of any other type throws ClassCastException.
        return ((HolderEventSource) source).onHolderSelectedEvent;
    }
}
