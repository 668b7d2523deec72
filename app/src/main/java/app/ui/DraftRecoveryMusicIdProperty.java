/*
 * Exposes the removedMusicIdByDraftRecovery field of VideoMixEditingMaterialStates as a Kotlin
 * one-argument property reference, shared through a single INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DraftRecoveryMusicIdProperty extends PropertyReference1Impl {
    public static final DraftRecoveryMusicIdProperty INSTANCE = new DraftRecoveryMusicIdProperty();

    @Override
    public final Object get(Object states) {
        // Throws ClassCastException if states is not a VideoMixEditingMaterialStates.
        return ((VideoMixEditingMaterialStates) states).removedMusicIdByDraftRecovery;
    }

    public DraftRecoveryMusicIdProperty() {
        // Passes the owner class, the property name and the JVM getter signature, which returns a
        // String.
        super(VideoMixEditingMaterialStates.class, "removedMusicIdByDraftRecovery", "getRemovedMusicIdByDraftRecovery()Ljava/lang/String;", 0);
    }
}
