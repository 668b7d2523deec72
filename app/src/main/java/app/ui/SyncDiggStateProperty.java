/*
 * Kotlin property reference to AnchorEventBus's syncDiggStateEvent, which the getter signature
 * types as SyncDiggStateEvent, shared through one INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SyncDiggStateProperty extends PropertyReference1Impl {
    public static final SyncDiggStateProperty INSTANCE = new SyncDiggStateProperty();

    public SyncDiggStateProperty() {
        super(AnchorEventBus.class, "syncDiggStateEvent", "getSyncDiggStateEvent()Lcom/ss/android/ugc/aweme/comment/event/SyncDiggStateEvent;", 0);
    }

    @Override
    public final Object get(Object anchorEventBus) {
        // Direct field read. An argument that is not an AnchorEventBus throws ClassCastException.
        return ((AnchorEventBus) anchorEventBus).syncDiggStateEvent;
    }
}
