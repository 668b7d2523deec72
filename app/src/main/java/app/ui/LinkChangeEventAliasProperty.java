/*
 * Kotlin property reference to the music2DspLinkChangeEvent field of AnchorEventBus, handed out as
 * one shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LinkChangeEventAliasProperty extends PropertyReference1Impl {
    public static final LinkChangeEventAliasProperty INSTANCE = new LinkChangeEventAliasProperty();

    public LinkChangeEventAliasProperty() {
        super(AnchorEventBus.class, "music2DspLinkChangeEvent",
                "getMusic2DspLinkChangeEvent()Lcom/ss/android/ugc/aweme/music/addtodsp/event" +
                        "/Music2DspLinkChangeEvent;", 0);
    }

    @Override
    public final Object get(Object o) {
        // Reads the field directly; passing anything other than an AnchorEventBus throws
        // ClassCastException.
        return ((AnchorEventBus) o).music2DspLinkChangeEvent;
    }
}
