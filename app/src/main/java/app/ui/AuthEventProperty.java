/*
 * Kotlin property reference to AnchorEventBus's music2DspAuthEvent field, reached through the
 * shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AuthEventProperty extends PropertyReference1Impl {
    public static final AuthEventProperty INSTANCE = new AuthEventProperty();

    public AuthEventProperty() {
        super(AnchorEventBus.class, "music2DspAuthEvent", "getMusic2DspAuthEvent()Lcom/ss/android/ugc/aweme/music/addtodsp/event/Music2DspAuthEvent;", 0);
    }

    @Override
    public final Object get(Object o) {
        // Casts the receiver to AnchorEventBus and reads the field without calling a getter.
        return ((AnchorEventBus) o).music2DspAuthEvent;
    }
}
