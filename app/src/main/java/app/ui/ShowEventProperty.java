/*
 * Wraps the show event of a ColorPickerViewStates as a one-argument Kotlin property reference. The
 * owner, name and signature go to the superclass, and get reads the event.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to ColorPickerViewStates.showEvent. The value is a UIEvent, returned as
 * stored.
 */
public final class ShowEventProperty extends PropertyReference1Impl {
    public static final ShowEventProperty INSTANCE = new ShowEventProperty();
    public ShowEventProperty() {
        // The signature names the UIEvent return type by its JVM descriptor, so moving or renaming
        // that class means updating this string.
        super(
                ColorPickerViewStates.class,
                "showEvent",
                "getShowEvent()Lcom/bytedance/als/ui/state/UIEvent;",
                0
        );
    }
    @Override
    public final Object get(Object colorState) {
        return ((ColorPickerViewStates) colorState).getShowEvent();
    }
}
