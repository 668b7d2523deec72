/*
 * Kotlin property reference to AnchorEventBus's music2DspPreCheckedEvent field, reached through
 * the shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PreCheckedEventProperty extends PropertyReference1Impl {
    public static final PreCheckedEventProperty INSTANCE = new PreCheckedEventProperty();

    public PreCheckedEventProperty() {
        super(AnchorEventBus.class, "music2DspPreCheckedEvent", "getMusic2DspPreCheckedEvent()Lcom/ss/android/ugc/aweme/music/addtodsp/event/Music2DspPreCheckedEvent;", 0);
    }

    @Override
    public final Object get(Object o) {
        // Casts the receiver to AnchorEventBus and returns the field without calling a getter.
        return ((AnchorEventBus) o).music2DspPreCheckedEvent;
    }
}
