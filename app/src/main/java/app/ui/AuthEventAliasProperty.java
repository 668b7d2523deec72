/*
 * Kotlin property reference to the music2DspAuthEvent field of AnchorEventBus, handed out as the
 * single shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AuthEventAliasProperty extends PropertyReference1Impl {
    public static final AuthEventAliasProperty INSTANCE = new AuthEventAliasProperty();

    public AuthEventAliasProperty() {
        super(AnchorEventBus.class, "music2DspAuthEvent",
                "getMusic2DspAuthEvent()Lcom/ss/android/ugc/aweme/music/addtodsp/event" +
                        "/Music2DspAuthEvent;", 0);
    }

    @Override
    public final Object get(Object o) {
        // Reads the field directly, so a receiver that is not an AnchorEventBus throws
        // ClassCastException.
        return ((AnchorEventBus) o).music2DspAuthEvent;
    }
}
