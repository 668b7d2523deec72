/*
 * Focus helpers for text fields and general views; the instance field is a singleton holder, and
 * both methods are static.
 */
package app.ui;

import com.ss.android.ugc.tools.utils.KeyboardUtils;
import android.view.View;

public final class FocusUtils {

    public static final void focusAndShowKeyboard(ReadOnlyEditText readOnlyEditText) {
        // A null field is ignored without effect.
        if (readOnlyEditText == null) {
            return;
        }
        // Both focusable flags are set before requestFocus, because a view that cannot take focus
        // ignores the request.
        readOnlyEditText.setFocusable(true);
        readOnlyEditText.setFocusableInTouchMode(true);
        readOnlyEditText.requestFocus();
        // The keyboard is requested after focus so it attaches to this field.
        KeyboardUtils.showKeyboard(readOnlyEditText.getContext(), readOnlyEditText);
        // Move the cursor to the end of the current text
        readOnlyEditText.setSelection(ApiCallHooks.getEditTextText(readOnlyEditText, new CallSiteInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUTCht9H7NAc+XTKPCt1xZJ11DpWxXUhcUU0cvA16D0BU1H7J/H", null)).length());
    }

    public static final FocusUtils INSTANCE = new FocusUtils();

    /**
     * The int goes straight to View.setFocusable(int), so it takes FOCUSABLE, NOT_FOCUSABLE or
     * FOCUSABLE_AUTO.
     */
    public static final void applyFocusSettings(View view, int focusable, boolean highlightEnabled) {
        view.setFocusable(focusable);
        view.setDefaultFocusHighlightEnabled(highlightEnabled);
    }
}
