/*
 * Asks the platform input method service to show the soft keyboard for a given search field, using
 * the application context.
 */
package app.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

// KeyboardUtilsHelper: shows the soft keyboard for a search field
@StrategyMarker
public final class KeyboardUtilsHelper {
    public static final KeyboardUtilsHelper INSTANCE = new KeyboardUtilsHelper();

    public static void showKeyboard(SearchEditText editText) {
        Context context = AppContextHolder.getAppContext().getApplicationContext();
        Object service = ViewUtils.getSystemService(context, "input_method");
        // The instanceof check turns a missing or unexpected service into null, so the keyboard
        // request is then skipped silently.
        InputMethodManager imm = service instanceof InputMethodManager ? (InputMethodManager) service : null;
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }
}
