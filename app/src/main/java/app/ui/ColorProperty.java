/*
 * Property reference that reads the color value from a ColorPickerViewStates object, shared
 * through the single INSTANCE so callers need not allocate their own.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ColorProperty extends PropertyReference1Impl {
    public static final ColorProperty INSTANCE = new ColorProperty();
    public ColorProperty() {
        super(
                ColorPickerViewStates.class,
                "color",
                "getColor()Ljava/lang/Integer;",
                0
        );
    }
    /**
     * Casts the receiver first, so an argument of any other type throws ClassCastException.
     */
    @Override
    public final Object get(Object colorState) {
        return ((ColorPickerViewStates) colorState).getColor();
    }
}
