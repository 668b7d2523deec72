/*
 * Kotlin property reference for AnchorEventBus.externalShareAwemeStartEvent, built with the same
 * owner, name and getter signature as the other references to this field, and read through its
 * shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to AnchorEventBus.externalShareAwemeStartEvent.
 */
public final class ExternalShareStartEventPropertyAlt extends PropertyReference1Impl {
    
    public static final ExternalShareStartEventPropertyAlt INSTANCE = new ExternalShareStartEventPropertyAlt();

    public ExternalShareStartEventPropertyAlt() {
        super(AnchorEventBus.class, "externalShareAwemeStartEvent", 
                "getExternalShareAwemeStartEvent()Lcom/ss/android/ugc/aweme/share/core/ChannelClickedStartEvent;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // A receiver that is not an AnchorEventBus makes this cast throw ClassCastException.
        return ((AnchorEventBus) receiver).externalShareAwemeStartEvent;
    }
}
