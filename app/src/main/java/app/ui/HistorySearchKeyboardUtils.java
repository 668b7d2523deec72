package app.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class HistorySearchKeyboardUtils {
    public static final int DEFAULT_VALUE = 0;

    public static void showKeyboard(EditText editText) {
        int i = OptimizerHelper.blackDenseRegionValue;
        Logger.info("HistorySearchGenericUtils", "showKeyboard");
        // A view without a parent gets neither focus nor a keyboard.
        if (editText.getParent() != null) {
            editText.requestFocus();
            View rootView = editText.getRootView();
            // The keyboard is shown only once the
            // window holds focus.
            if (rootView.hasWindowFocus()) {
                ((InputMethodManager) ViewUtils5.getSystemService(editText.getContext(), "input_method")).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            } else {
                // Wait until the window gains focus before showing the keyboard
                rootView.getViewTreeObserver().addOnWindowFocusChangeListener(new KeyboardShowOnFocusListener(rootView, editText));
            }
        }
    }
}
