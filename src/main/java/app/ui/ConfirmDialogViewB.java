/*
 * Builds the same switch layout and keeps the BooleanHolder in step with it, as ConfirmDialogViewA
 * does, but with a different label string and listener argument 9.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class ConfirmDialogViewB implements DialogViewFactory {
    public final BooleanHolder resultHolder;

    @Override
    public final View createView(Context context, ViewGroup viewGroup, DialogInterface dialogInterface) {
        View inflate = ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.hro, viewGroup, false);
        CheckSwitchView checkSwitchView2 = (CheckSwitchView) inflate.findViewById(R.id.oc2);
        // This view requires the inflated layout to contain the switch id, because there is no
        // null check before it is used.
        checkSwitchView2.setChecked(true);
        // The holder starts as true, matching the switch that was just checked.
        this.resultHolder.element = checkSwitchView2.isChecked();
        checkSwitchView2.setText(DisplayUtils.getStringResource(R.string.o7w));
        ViewUtils.setCheckedChangeListener(checkSwitchView2, new CheckedChangeListener(this.resultHolder, 9));
        return inflate;
    }

    public ConfirmDialogViewB(BooleanHolder booleanHolder) {
        this.resultHolder = booleanHolder;
    }
}
