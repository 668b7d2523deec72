/*
 * Shared property-reference object naming the syncDiggStateEvent field of AnchorEventBus, so it
 * can be passed around as a value.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SyncDiggStatePropertyAlt extends PropertyReference1Impl {
    public static final SyncDiggStatePropertyAlt INSTANCE = new SyncDiggStatePropertyAlt();

    public SyncDiggStatePropertyAlt() {
        super(AnchorEventBus.class, "syncDiggStateEvent", "getSyncDiggStateEvent()Lcom/ss/android/ugc/aweme/comment/event/SyncDiggStateEvent;", 0);
    }

    @Override
    public final Object get(Object anchorEventBus) {
        // Returns the event object the bus currently holds.
        return ((AnchorEventBus) anchorEventBus).syncDiggStateEvent;
    }
}
