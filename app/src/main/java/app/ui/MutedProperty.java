/*
 * Property reference to the muted flag of FullPagePreviewMuteState, shared through one INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class MutedProperty extends PropertyReference1Impl {
    public static final MutedProperty INSTANCE = new MutedProperty();
    public MutedProperty() {
        super(
                FullPagePreviewMuteState.class,
                "muted",
                "getMuted()Z",
                0
        );
    }
    /**
     * Reads the field directly and returns the boolean boxed.
     */
    @Override
    public final Object get(Object muteState) {
        return ((FullPagePreviewMuteState) muteState).muted;
    }
}
