/*
 * Shared Kotlin property reference to ChromaKeyState's seekersEnabled flag; get casts the receiver
 * and returns the getter's boolean boxed, so a receiver of another type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeekersEnabledProperty extends PropertyReference1Impl {
    public static final SeekersEnabledProperty SEEKERS_ENABLED = new SeekersEnabledProperty();

    public SeekersEnabledProperty() {
        super(ChromaKeyState.class, "seekersEnabled", "getSeekersEnabled()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((ChromaKeyState) receiver).getSeekersEnabled();
    }
}
