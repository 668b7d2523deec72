/*
 * Reusable Kotlin property reference for AnchorEventBus.syncDiggStateEvent, described by owner
 * class, name and getter signature.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SyncDiggStatePropertyAlt2 extends PropertyReference1Impl {
    public static final SyncDiggStatePropertyAlt2 INSTANCE = new SyncDiggStatePropertyAlt2();

    public SyncDiggStatePropertyAlt2() {
        super(AnchorEventBus.class, "syncDiggStateEvent", "getSyncDiggStateEvent()Lcom/ss/android/ugc/aweme/comment/event/SyncDiggStateEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts and reads the field. The getter is not invoked.
        return ((AnchorEventBus) obj).syncDiggStateEvent;
    }
}
