/*
 * Wraps the MaterialTimePicker that PickerGestureListener reaches by casting the state's
 * pickerHost to this type.
 */
package app.ui;

import com.google.android.material.timepicker.MaterialTimePicker;

public final class PickerHostImpl implements PickerHost {

    public final MaterialTimePicker picker;

    public PickerHostImpl(MaterialTimePicker picker) {
        this.picker = picker;
    }
}
