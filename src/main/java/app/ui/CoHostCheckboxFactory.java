/*
 * Builds the custom content of a dialog: a switch from layout hro, labelled with string o7w and
 * checked by default, whose state is mirrored into the caller's BooleanHolder.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class CoHostCheckboxFactory implements DialogViewFactory {
    public final BooleanHolder checkedFlag;

    public CoHostCheckboxFactory(BooleanHolder checkedFlag) {
        this.checkedFlag = checkedFlag;
    }

    @Override
    public final View createView(Context context, ViewGroup container, DialogInterface dialog) {
        LayoutInflater inflater = ViewUtils5.getLayoutInflater(context);
        View rootView = ViewUtils5.inflate(inflater, R.layout.hro, container, false);
        CheckSwitchView checkBox = (CheckSwitchView) rootView.findViewById(R.id.oc2);
        checkBox.setChecked(true);
        // The change listener is attached after setChecked, so it never sees this initial state;
        // copying it here makes the flag true even if the user never toggles.
        this.checkedFlag.element = checkBox.isChecked();
        checkBox.setText(DisplayUtils3.getStringResource(R.string.o7w));
        ViewUtils5.setOnCheckedChangeListener(checkBox, new CheckedChangeListener7(this.checkedFlag, 10));
        return rootView;
    }
}
