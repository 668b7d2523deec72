/*
 * Kotlin property reference to the event field of PcsFormPageState, with its name and JVM getter
 * signature given to the base class.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EventPropertyReference extends PropertyReference1Impl {
    public static final EventPropertyReference INSTANCE = new EventPropertyReference();

    public EventPropertyReference() {
        super(PcsFormPageState.class, "event", "getEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object pcsFormPageState) {
        // Casts before reading, so an argument of any other type throws ClassCastException.
        return ((PcsFormPageState) pcsFormPageState).event;
    }
}
