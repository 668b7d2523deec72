/*
 * Builds a dialog body from an inflated layout and reports the checkbox state through the stored
 * callback. createView attaches a CheckedChangeDispatcher to the switch so later toggles go
 * through this factory, and it calls the callback once at once with the initial checked state.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckboxViewFactory implements DialogViewFactory {
    public final Function1<Boolean, Unit> callback;

    public CheckboxViewFactory(Function1<? super Boolean, Unit> function1) {
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final View createView(Context context, ViewGroup viewGroup, DialogInterface dialogInterface) {
        LayoutInflater inflater = ViewUtils.from(context);
        View view = ViewUtils.inflate(inflater, R.layout.ga3, viewGroup, false);
        CheckSwitchView checkSwitchView = null;
        // When the layout root is not a CheckSwitchView, no listener is attached, the callback
        // receives false, and createView returns null instead of the inflated view.
        if (view instanceof CheckSwitchView) {
            checkSwitchView = (CheckSwitchView) view;
            if (checkSwitchView != null) {
                ViewUtils.setOnCheckedChangeListener(checkSwitchView, new CheckedChangeDispatcher(this, 10));
            }
        }
        this.callback.invoke(Boolean.valueOf(checkSwitchView != null ? checkSwitchView.isChecked() : false));
        return checkSwitchView;
    }
}
