/*
 * Shared INSTANCE naming the durationState property of AIPlaygroundSettingsStates; get casts its
 * states argument and returns the boxed Integer from getDurationState without unboxing.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AltDurationStateProperty extends PropertyReference1Impl {

    public static final AltDurationStateProperty INSTANCE = new AltDurationStateProperty();

    public AltDurationStateProperty() {
        super(AIPlaygroundSettingsStates.class, "durationState", "getDurationState()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object states) {
        return ((AIPlaygroundSettingsStates) states).getDurationState();
    }
}
