/*
 * Pushes the hour typed into a text field into the controller's time model through LIZJ, and
 * pushes 0 when the field is emptied.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

public final class HourTextWatcher extends TextWatcherBase {
    public final PickerController controller;

    public HourTextWatcher(PickerController controller) {
        this.controller = controller;
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            if (TextUtils.isEmpty(s)) {
                controller.timeModel.LIZJ(0);
                return;
            }
            // The parsed value goes to LIZJ as it is; unlike the minute watcher, no modulo is
            // applied here, so "25" passes 25.
            int hour = CastIntegerProtector.parseInt(s.toString());
            controller.timeModel.LIZJ(hour);
        } catch (NumberFormatException e) {
            // Text that is not a number is ignored.
        }
    }
}
