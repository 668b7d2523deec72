/*
 * Kotlin property reference to the onStoryPageSelectedEvent property of HolderEventSource, shared
 * through a singleton INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnStoryPageSelectedEventProperty2 extends PropertyReference1Impl {
    public static final OnStoryPageSelectedEventProperty2 INSTANCE = new OnStoryPageSelectedEventProperty2();

    public OnStoryPageSelectedEventProperty2() {
        super(HolderEventSource.class, "onStoryPageSelectedEvent", "getOnStoryPageSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object source) {
        // Casts the receiver and reads the field directly; a receiver that is not a
        // HolderEventSource throws ClassCastException.
        return ((HolderEventSource)source).onStoryPageSelectedEvent;
    }
}
