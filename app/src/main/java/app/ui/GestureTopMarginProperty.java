/*
 * Property reference to gestureTopMargin in ColorPickerViewStates, shared through INSTANCE and
 * described by an int-returning getter signature.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class GestureTopMarginProperty extends PropertyReference1Impl {
    public static final GestureTopMarginProperty INSTANCE = new GestureTopMarginProperty();
    public GestureTopMarginProperty() {
        super(
                ColorPickerViewStates.class,
                "gestureTopMargin",
                "getGestureTopMargin()I",
                0
        );
    }
    /**
     * Calls the getter and boxes the int result; a receiver of any other type throws
     * ClassCastException.
     */
    @Override
    public final Object get(Object state) {
        return ((ColorPickerViewStates) state).getGestureTopMargin();
    }
}
