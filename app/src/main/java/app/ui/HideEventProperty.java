/*
 * Property reference to hideEvent in ColorPickerViewStates, whose getter signature returns a
 * UIEvent, shared through one INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HideEventProperty extends PropertyReference1Impl {
    public static final HideEventProperty INSTANCE = new HideEventProperty();
    public HideEventProperty() {
        super(
                ColorPickerViewStates.class,
                "hideEvent",
                "getHideEvent()Lcom/bytedance/als/ui/state/UIEvent;",
                0
        );
    }
    /**
     * Goes through getHideEvent on the cast receiver; a receiver of another type throws
     * ClassCastException.
     */
    @Override
    public final Object get(Object colorState) {
        return ((ColorPickerViewStates) colorState).getHideEvent();
    }
}
