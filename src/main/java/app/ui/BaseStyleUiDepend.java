/*
 * Shows host-styled dialogs on the top activity. showDialog copies the title, message, button
 * texts, listeners and outside-touch flag from the DialogBuilder into an AlertDialogBuilder and
 * shows it through DialogShower. When no activity is on top, or DialogShower returns null, it
 * shows the message as a toast and returns null. Any thrown error is caught and also turned into a
 * null result, so callers never see an exception. The loading-view and toast hooks always return
 * null.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.bytedance.ies.android.base.runtime.depend.DialogBuilder;
import com.bytedance.ies.android.base.runtime.depend.IHostStyleUIDepend;

public final class BaseStyleUiDepend implements IHostStyleUIDepend {
    @Override
    public final Dialog showDialog(DialogBuilder dialogBuilder) {
        Object fallback = null;
        Object result;
        try {
            Activity activity = ActivityTracker.getTopActivity();
            shown: {
                if (activity != null) {
                    AlertDialogBuilder alertBuilder = new AlertDialogBuilder(activity);
                    alertBuilder.title = dialogBuilder.getTitle();
                    alertBuilder.message = dialogBuilder.getMessage();
                    String positiveBtnText = dialogBuilder.getPositiveBtnText();
                    // A missing positive label becomes "OK"; the negative label is passed on as
                    // given, even when it is null.
                    String positiveText = positiveBtnText == null ? "OK" : positiveBtnText;
                    alertBuilder.setPositiveButton(dialogBuilder.getPositiveClickListener(), positiveText, false);
                    String negativeBtnText = dialogBuilder.getNegativeBtnText();
                    alertBuilder.setNegativeButton(dialogBuilder.getNegativeClickListener(), negativeBtnText, false);
                    alertBuilder.cancelOnTouchOutside = dialogBuilder.getCancelOnTouchOutside();
                    result = new DialogShower(alertBuilder).show();
                    if (result != null) {
                        break shown;
                    }
                }
                // Without an activity or a shown dialog, fall back to a toast with the message
                ToastHelper toast = new ToastHelper(dialogBuilder.getContext());
                toast.setText(dialogBuilder.getMessage());
                // The toast is given a duration of 5000 before it is shown; it uses the builder's
                // own context, not the activity.
                toast.setDuration(5000L);
                toast.show();
                result = null;
            }
            ResultCompat.constructor_impl(result);
        } catch (Throwable e) {
            result = new FailureValue(e);
            ResultCompat.constructor_impl(result);
        }
        // A captured failure maps to the null fallback, so a null result means either the toast
        // path ran or an error was thrown.
        return (Dialog) (!ResultCompat.isFailure_impl(result) ? result : fallback);
    }

    @Override
    public final View getContainerLoadingView(Context context) {
        return null;
    }

    @Override
    public final Boolean showToast(Context context, String str) {
        return null;
    }
}
