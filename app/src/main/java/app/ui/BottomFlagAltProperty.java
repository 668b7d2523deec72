/*
 * Kotlin property reference to CameraViewVisibilityState's bottom flag; get casts the argument and
 * reads the bottom field directly, returning it boxed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BottomFlagAltProperty extends PropertyReference1Impl {
    public static final BottomFlagAltProperty INSTANCE = new BottomFlagAltProperty();

    public BottomFlagAltProperty() {
        super(CameraViewVisibilityState.class, "bottom", "getBottom()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CameraViewVisibilityState) obj).bottom;
    }
}
