/*
 * Kotlin property reference to AnchorEventBus's music2DspLinkChangeEvent field, shared through
 * INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LinkChangeEventProperty extends PropertyReference1Impl {
    public static final LinkChangeEventProperty INSTANCE = new LinkChangeEventProperty();

    public LinkChangeEventProperty() {
        super(AnchorEventBus.class, "music2DspLinkChangeEvent", "getMusic2DspLinkChangeEvent()Lcom/ss/android/ugc/aweme/music/addtodsp/event/Music2DspLinkChangeEvent;", 0);
    }

    @Override
    public final Object get(Object o) {
        // Casts the receiver to AnchorEventBus and returns the field value as stored, without a
        // getter call.
        return ((AnchorEventBus) o).music2DspLinkChangeEvent;
    }
}
