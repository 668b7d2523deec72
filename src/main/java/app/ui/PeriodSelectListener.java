/*
 * Does the same period switch as PeriodChangeListener, but on the controller's time model and
 * without the fromSelection or null checks, so every call is applied. R.id.niu maps to period 1
 * and anything else to 0.
 */
package app.ui;

import com.google.android.material.timepicker.TimeModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class PeriodSelectListener implements PeriodListener {
    public final PickerController controller;

    public PeriodSelectListener(PickerController controller) {
        this.controller = controller;
    }

    @Override // onPeriodChanged
    public void onPeriodChanged(int periodId, boolean fromSelection) {
        int subjectPeriod = periodId == R.id.niu ? 1 : 0;
        TimeModel timeModel = controller.timeModel;
        // An unchanged period leaves the hour alone. Switching to 1 moves hour 0 to 12; switching
        // to 0 moves 12 to 0.
        if (subjectPeriod != timeModel.LLILLL) {
            timeModel.LLILLL = subjectPeriod;
            int hour = timeModel.LLILL;
            if (hour < 12) {
                if (subjectPeriod == 1) {
                    timeModel.LLILL = hour + 12;
                }
            } else if (subjectPeriod == 0) {
                timeModel.LLILL = hour - 12;
            }
        }
    }
}
