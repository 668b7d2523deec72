/*
 * Switch listener that logs each toggle and writes it into the shared static
 * MultiGuestMicHangupHelper.alveVexStatus, as 1 when checked and 0 otherwise.
 */
package app.ui;

import android.widget.CompoundButton;

public final class AlveVexSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public static final AlveVexSwitchListener INSTANCE = new AlveVexSwitchListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Logger20.i("MultiGuestMicHangupHelper", "change live_inner_push status = " + isChecked);
        MultiGuestMicHangupHelper.alveVexStatus = isChecked ? 1 : 0;
    }
}
