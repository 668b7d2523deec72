/*
 * Kotlin property reference to CellEvents.onResumePlayEvent, shared through the INSTANCE
 * singleton. The constructor passes the owner class, the property name and the JVM getter
 * signature, and get reads the field directly from a CellEvents receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnResumePlayEventProperty extends PropertyReference1Impl {
    public static final OnResumePlayEventProperty INSTANCE = new OnResumePlayEventProperty();

    public OnResumePlayEventProperty() {
        super(CellEvents.class,
              "onResumePlayEvent",
              "getOnResumePlayEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;",
              0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CellEvents) receiver).onResumePlayEvent;
    }
}
