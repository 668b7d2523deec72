/*
 * Bridges a compound button's check changes to a DisclaimerCheckView: each change boxes the new
 * state and passes it to the view's onCheckedChange function.
 */
package app.ui;

import android.widget.CompoundButton;

public final class DisclaimerCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DisclaimerCheckView checkView;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.checkView.getOnCheckedChange().invoke(Boolean.valueOf(isChecked));
    }

    public DisclaimerCheckListener(DisclaimerCheckView checkView) {
        this.checkView = checkView;
    }
}
