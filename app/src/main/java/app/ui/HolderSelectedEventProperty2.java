/*
 * Property reference to HolderEventSource.onHolderSelectedEvent, for callers that expect a Kotlin
 * KProperty1 instead of a direct field read.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderSelectedEventProperty2 extends PropertyReference1Impl {
    public static final HolderSelectedEventProperty2 instance = new HolderSelectedEventProperty2();

    public HolderSelectedEventProperty2() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver must be a HolderEventSource; any other type throws ClassCastException.
        return ((HolderEventSource) obj).onHolderSelectedEvent;
    }
}
