/*
 * On a double tap, sets the picker's LLJILJILJ to 1 rather than toggling it, calls wP, and syncs
 * the controller's hour and minute toggles from LLILLJJLI. Nothing happens without a pickerHost,
 * and that host must be a PickerHostImpl.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.material.timepicker.MaterialTimePicker;

public final class PickerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final PickerState host;

    public PickerGestureListener(PickerState state) {
        this.host = state;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        boolean result = super.onDoubleTap(e);
        if (host.pickerHost != null) {
            MaterialTimePicker picker = ((PickerHostImpl) host.pickerHost).picker;
            picker.LLJILJILJ = 1;
            picker.wP(picker.LLJILJIL);
            PickerController controller = ((PickerHostImpl) host.pickerHost).picker.LLILZLL;
            // The hour toggle is checked only for 12 and the minute toggle only for 10. Any other
            // value unchecks both.
            controller.hourToggle.setChecked(controller.timeModel.LLILLJJLI == 12);
            controller.minuteToggle.setChecked(controller.timeModel.LLILLJJLI == 10);
        }
        return result;
    }
}
