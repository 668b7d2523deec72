/*
 * Watcher for a single-line field. It trims the text through truncateLongText with one line
 * allowed, and treats any carriage return or line feed as a move to the next field. It strips
 * those chars, then hands focus, the keyboard and an end-of-text cursor to nextField. On every
 * change it also re-centers the hint with an offset of 20.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.ss.android.ugc.tools.utils.KeyboardUtils;

import kotlin.text.a0;
import kotlin.text.u;

public final class NewlineStripWatcher implements TextWatcher {
    public final EditText editText;
    public final EditText nextField;

    public NewlineStripWatcher(ModeLockedEditText modeLockedEditText, EditText nextField) {
        this.editText = modeLockedEditText;
        this.nextField = nextField;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // With maxLines 1 the length cap is 40, so an overlong text ends up at 39 chars after the
        // extra char is dropped.
        if (EditTextLineUtils.truncateLongText(this.editText, 1)) {
            EditText target = this.editText;
            target.setSelection(ApiCallHooks.getEditTextText(target, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUPDAF067kCW2mbHqNbMheP5Fzu7m43", null)).length());
        }
        String text = String.valueOf(editable);
        // A line break moves the input on to the next field
        if (a0.LJJIJLIJ(text, '\r', 0, false, 6) >= 0 || a0.LJJIJLIJ(text, '\n', 0, false, 6) >= 0) {
            // Every \r and \n is removed, not only a trailing one, so pasted multi-line text is
            // joined into one line. The cleaned text has no breaks left, so when setText re-enters
            // this watcher the focus move does not repeat.
            this.editText.setText(u.LJJI(u.LJJI(text, "\r", "", false), "\n", "", false));
            EditText target = this.editText;
            target.setSelection(ApiCallHooks.getEditTextText(target, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUPDAF067kCW2mbHqNbMheP5Fzu7m43", null)).length());
            EditText next = this.nextField;
            if (next != null) {
                // The next field is made focusable first, because requestFocus has no effect on a
                // view that cannot take focus.
                next.setFocusable(true);
                next.setFocusableInTouchMode(true);
                next.requestFocus();
                KeyboardUtils.showKeyboard(next.getContext(), next);
                next.setSelection(ApiCallHooks.getEditTextText(next, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38Ju7d/GKSURBhp+x8qZP6SnHXi+X1BvYYJMTzwSHrRBzrfETw==", null)).length());
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        StickerGeometry.centerHint(this.editText, 20.0d);
    }
}
