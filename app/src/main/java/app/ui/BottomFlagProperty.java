/*
 * Kotlin property reference to CameraViewVisibilityState's bottom flag, built the same way as
 * BottomFlagAltProperty; get casts the argument and returns the bottom field boxed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BottomFlagProperty extends PropertyReference1Impl {
    public static final BottomFlagProperty INSTANCE = new BottomFlagProperty();

    public BottomFlagProperty() {
        super(CameraViewVisibilityState.class, "bottom", "getBottom()Z", 0);
    }

    @Override
    public final Object get(Object cameraViewVisibilityState) {
        return ((CameraViewVisibilityState) cameraViewVisibilityState).bottom;
    }
}
