/*
 * On click, flips the picker's LLJILJILJ between 0 and 1, with any non-zero value becoming 0. It
 * then calls wP with LLJILJIL.
 */
package app.ui;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;

public final class ModeToggleClickListener implements View.OnClickListener {
    public final MaterialTimePicker picker;

    public ModeToggleClickListener(MaterialTimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View clickedView) {
        picker.LLJILJILJ = picker.LLJILJILJ == 0 ? 1 : 0;
        picker.wP(picker.LLJILJIL);
    }
}
