/*
 * On click, passes the view to each listener the loop iterates, then dismisses the picker, so
 * every listener runs before the dialog closes.
 */
package app.ui;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;

public final class PositiveClickListener implements View.OnClickListener {
    public final MaterialTimePicker picker;

    public PositiveClickListener(MaterialTimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        for (View.OnClickListener listener : picker.LL) {
            listener.onClick(view);
        }
        picker.dismiss();
    }
}
