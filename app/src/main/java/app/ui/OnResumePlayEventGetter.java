/*
 * Kotlin property reference whose single INSTANCE, created in the static block, reads
 * onResumePlayEvent from a PlayEventState.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnResumePlayEventGetter extends PropertyReference1Impl {
    public static final OnResumePlayEventGetter INSTANCE;

    static {
        INSTANCE = new OnResumePlayEventGetter();
    }

    public OnResumePlayEventGetter() {
        // The owner class, property name, JVM getter signature and flags 0 are what the reflection
        // base uses to describe the property.
        super(PlayEventState.class, "onResumePlayEvent", "getOnResumePlayEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayEventState) obj).onResumePlayEvent;
    }
}
