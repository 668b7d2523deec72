/*
 * Kotlin property reference to AnchorEventBus's diggEvent, typed by its getter signature as
 * OnDiggUpdateEvent and shared through INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DiggEventProperty extends PropertyReference1Impl {
    public static final DiggEventProperty INSTANCE = new DiggEventProperty();

    public DiggEventProperty() {
        super(AnchorEventBus.class, "diggEvent", "getDiggEvent()Lcom/ss/android/ugc/aweme/feed/event/OnDiggUpdateEvent;", 0);
    }

    @Override
    public final Object get(Object anchorEventBus) {
        // Reads the field on the given bus. The cast rejects other receivers.
        return ((AnchorEventBus) anchorEventBus).diggEvent;
    }
}
