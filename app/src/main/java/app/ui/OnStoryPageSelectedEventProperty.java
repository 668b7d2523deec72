/*
 * Kotlin property reference to HolderEventSource.onStoryPageSelectedEvent, held in INSTANCE. The
 * constructor registers the owner class, the property name and the getter signature. get casts the
 * receiver to HolderEventSource, so any other receiver type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnStoryPageSelectedEventProperty extends PropertyReference1Impl {
    public static final OnStoryPageSelectedEventProperty INSTANCE = new OnStoryPageSelectedEventProperty();

    public OnStoryPageSelectedEventProperty() {
        super(HolderEventSource.class,
                "onStoryPageSelectedEvent",
                "getOnStoryPageSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;",
                0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((HolderEventSource) receiver).onStoryPageSelectedEvent;
    }
}
