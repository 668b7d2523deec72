/*
 * Static helpers that hide or show the soft keyboard through the input method service. Each does
 * nothing for a null view, or when the service is not an InputMethodManager.
 */
package app.ui;

import lambdas.PostedRunnable;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class KeyboardUtils2 {
    public static final void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        Object systemServiceCompat = ViewUtils5.getSystemServiceCompat(context, "input_method");
        if ((systemServiceCompat instanceof InputMethodManager ? systemServiceCompat : null) != null) {
            ((InputMethodManager) systemServiceCompat).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static final void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        Object systemServiceCompat = ViewUtils5.getSystemServiceCompat(view.getContext(), "input_method");
        if (!(systemServiceCompat instanceof InputMethodManager)) {
            systemServiceCompat = null;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) systemServiceCompat;
        // Retry shortly if the view cannot take the keyboard yet
        if (inputMethodManager != null && !inputMethodManager.showSoftInput(view, 0)) {
            // Posts one task per call that receives the manager and the view and runs 100 ms later
            // through the view.
            HandlerHook.viewPostDelay(view, new PostedRunnable(inputMethodManager, view, 1), 100L);
        }
    }
}
