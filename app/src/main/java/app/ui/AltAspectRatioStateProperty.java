/*
 * Shared INSTANCE naming the aspectRatioState property of AIPlaygroundSettingsStates; get casts
 * its argument to that class and calls getAspectRatioState, so any other receiver throws
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AltAspectRatioStateProperty extends PropertyReference1Impl {

    public static final AltAspectRatioStateProperty INSTANCE = new AltAspectRatioStateProperty();

    public AltAspectRatioStateProperty() {
        super(AIPlaygroundSettingsStates.class, "aspectRatioState", "getAspectRatioState()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AIPlaygroundSettingsStates) obj).getAspectRatioState();
    }
}
