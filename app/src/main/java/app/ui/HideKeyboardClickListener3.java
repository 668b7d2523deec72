/*
 * On click, looks up the Activity behind the view, gets its input method service, and hides the
 * keyboard for the view's window when that service is accepting text.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class HideKeyboardClickListener3 implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        Activity activity = TuxDialogHelper.findActivity(v.getContext());
        Object service = null;
        if (activity != null) {
            service = ViewUtils5.getSystemService(activity, "input_method");
        }
        // If no Activity was found, service is null and the click is a no-op.
        if (service instanceof InputMethodManager) {
            InputMethodManager imm = (InputMethodManager) service;
            if (imm != null && imm.isAcceptingText()) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    public static final HideKeyboardClickListener3 INSTANCE = new HideKeyboardClickListener3();
}
