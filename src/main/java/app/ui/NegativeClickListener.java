/*
 * On click, forwards the clicked view to every listener in the picker's LLILL collection in
 * iteration order, and only after all of them have run dismisses the picker.
 */
package app.ui;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;

public final class NegativeClickListener implements View.OnClickListener {
    public final MaterialTimePicker picker;

    public NegativeClickListener(MaterialTimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        for (View.OnClickListener listener : picker.LLILL) {
            listener.onClick(view);
        }
        picker.dismiss();
    }
}
