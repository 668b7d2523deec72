/*
 * Applies a period switch to the delegate's time model, but only when fromSelection is true and a
 * delegate is set; the delegate must be a PickerDelegateImpl. R.id.niu maps to period 1 and any
 * other id to 0.
 */
package app.ui;

import com.google.android.material.timepicker.TimeModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class PeriodChangeListener implements PeriodListener {
    public final PickerState state;

    public PeriodChangeListener(PickerState state) {
        this.state = state;
    }

    @Override // onPeriodChanged
    public void onPeriodChanged(int periodId, boolean fromSelection) {
        int subjectPeriod = periodId == R.id.niu ? 1 : 0;
        if (state.delegate != null && fromSelection) {
            TimeModel timeModel = ((PickerDelegateImpl) state.delegate).timeModel;
            if (subjectPeriod != timeModel.LLILLL) {
                timeModel.LLILLL = subjectPeriod;
                int hour = timeModel.LLILL;
                // The hour moves by 12 only when it sits on the other side. Hour 9 with period 1
                // becomes 21; hour 15 with period 0 becomes 3.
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
}
