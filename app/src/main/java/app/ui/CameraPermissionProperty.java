/*
 * Kotlin property reference to IntroPermissionState's camera permission flag; the shared INSTANCE
 * answers get by reading the field straight from the state object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Reads [IntroPermissionState.getCameraPermissionGranted].
 */
public final class CameraPermissionProperty extends PropertyReference1Impl {
    public static final CameraPermissionProperty INSTANCE = new CameraPermissionProperty();

    public CameraPermissionProperty() {
        super(IntroPermissionState.class, "cameraPermissionGranted", "getCameraPermissionGranted()Z", 0);
    }

    @Override
    public final Object get(Object state) {
        // The cast has no check, so any argument other than an IntroPermissionState throws
        // ClassCastException.
        return ((IntroPermissionState) state).cameraPermissionGranted;
    }
}
