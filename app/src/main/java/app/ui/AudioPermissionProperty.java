/*
 * Kotlin property reference to IntroPermissionState's audio permission flag; the shared INSTANCE
 * answers get by reading the field straight from the state object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Reads [IntroPermissionState.getAudioPermissionGranted].
 */
public final class AudioPermissionProperty extends PropertyReference1Impl {
    public static final AudioPermissionProperty INSTANCE = new AudioPermissionProperty();

    public AudioPermissionProperty() {
        super(IntroPermissionState.class, "audioPermissionGranted", "getAudioPermissionGranted()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast has no check, so any argument other than an IntroPermissionState throws
        // ClassCastException.
        return ((IntroPermissionState) obj).audioPermissionGranted;
    }
}
