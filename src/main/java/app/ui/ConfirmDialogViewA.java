/*
 * Inflates a dialog body holding one switch that starts checked and is labelled from a string
 * resource. It writes the switch state into the caller's BooleanHolder straight away and again on
 * each toggle, so the caller reads the final choice from the holder after the dialog closes. If
 * the layout has no such switch, the holder is still set to true and the view is returned with no
 * label or listener.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class ConfirmDialogViewA implements DialogViewFactory {
    public final BooleanHolder resultHolder;

    @Override
    public final View createView(Context context, ViewGroup viewGroup, DialogInterface dialogInterface) {
        boolean checked;
        CheckSwitchView checkSwitchView;
        View inflate = ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.hro, viewGroup, false);
        CheckSwitchView checkSwitchView2 = (CheckSwitchView) inflate.findViewById(R.id.oc2);
        if (checkSwitchView2 != null) {
            checkSwitchView2.setChecked(true);
        }
        // The holder is set before any user input, so the caller sees true even if the switch is
        // never touched.
        BooleanHolder booleanHolder = this.resultHolder;
        if (checkSwitchView2 != null) {
            checked = checkSwitchView2.isChecked();
        } else {
            checked = true;
        }
        booleanHolder.element = checked;
        if (!(checkSwitchView2 == null || (checkSwitchView = checkSwitchView2) == null)) {
            checkSwitchView.setText(DisplayUtils.getStringResource(R.string.p49));
            // The listener is given the same holder, so later toggles overwrite the initial true.
            ViewUtils.setCheckedChangeListener(checkSwitchView, new CheckedChangeListener(this.resultHolder, 0));
        }
        return inflate;
    }

    public ConfirmDialogViewA(BooleanHolder booleanHolder) {
        this.resultHolder = booleanHolder;
    }
}
