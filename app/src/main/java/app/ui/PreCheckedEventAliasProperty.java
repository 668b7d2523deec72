/*
 * Kotlin property reference to the music2DspPreCheckedEvent field of AnchorEventBus, handed out as
 * one shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PreCheckedEventAliasProperty extends PropertyReference1Impl {
    public static final PreCheckedEventAliasProperty INSTANCE = new PreCheckedEventAliasProperty();

    public PreCheckedEventAliasProperty() {
        super(AnchorEventBus.class, "music2DspPreCheckedEvent",
                "getMusic2DspPreCheckedEvent()Lcom/ss/android/ugc/aweme/music/addtodsp/event" +
                        "/Music2DspPreCheckedEvent;", 0);
    }

    @Override
    public final Object get(Object o) {
        // Reads the field directly; a receiver that is not an AnchorEventBus throws
        // ClassCastException.
        return ((AnchorEventBus) o).music2DspPreCheckedEvent;
    }
}
