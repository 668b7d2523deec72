/*
 * Holds a Kotlin property reference that reads externalShareAwemeStartEvent from an AnchorEventBus
 * receiver; the superclass gets the owner class, property name and JVM getter signature, and the
 * shared INSTANCE serves all callers.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to AnchorEventBus.externalShareAwemeStartEvent.
 */
public final class ExternalShareStartEventPropertyB extends PropertyReference1Impl {
    
    public static final ExternalShareStartEventPropertyB INSTANCE = new ExternalShareStartEventPropertyB();

    public ExternalShareStartEventPropertyB() {
        super(AnchorEventBus.class, "externalShareAwemeStartEvent", 
                "getExternalShareAwemeStartEvent()Lcom/ss/android/ugc/aweme/share/core/ChannelClickedStartEvent;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // Cast fails with ClassCastException for any receiver that is not an AnchorEventBus.
        return ((AnchorEventBus) receiver).externalShareAwemeStartEvent;
    }
}
