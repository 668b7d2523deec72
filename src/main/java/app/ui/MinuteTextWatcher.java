/*
 * Writes the minute typed into a text field straight into the controller's TimeModel field
 * LLILLIZIL, using 0 when the field is emptied.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.google.android.material.timepicker.TimeModel;

public final class MinuteTextWatcher extends TextWatcherBase {
    public final PickerController controller;

    public MinuteTextWatcher(PickerController controller) {
        this.controller = controller;
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            if (TextUtils.isEmpty(s)) {
                TimeModel timeModel = controller.timeModel;
                timeModel.LLILLIZIL = 0;
                return;
            }
            int minute = CastIntegerProtector.parseInt(s.toString());
            TimeModel timeModel = controller.timeModel;
            // The value is reduced modulo 60, so "75" stores 15 and "60" stores 0.
            timeModel.LLILLIZIL = minute % 60;
        } catch (NumberFormatException e) {
            // Text that is not a number is ignored.
        }
    }
}
