/*
 * Listens for editor actions on the edit text owned by a SearchBarView3 and decides from that text
 * whether the search key press is handled here.
 */
package app.ui;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.text.a0;

public final class DoneActionListener

      implements TextView.OnEditorActionListener {

    public final SearchBarView3 textField;

    public DoneActionListener(SearchBarView3 textField) {
        this.textField = textField;
    }

    // Consumes the search action only while the field holds no text.
    @Override
    public boolean onEditorAction(TextView view, int action, KeyEvent event) {
        boolean consumed = false;

        if (action == EditorInfo.IME_ACTION_SEARCH) {
            EditText edit = textField.getEditTextView();
            // The text is read through ApiCallHooks.getEditTextText with an EncodedText argument
            // instead of directly from the EditText, and a null Editable leaves the result false.
            Editable editable = ApiCallHooks.getEditTextText(edit, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5vpjsCmOQvxKkOQreVfk2Gu2s+zLZrr3Aqj0yhcf5cM765mBw8piV1ypPDdL07diRVnwfoc+8FzvkHsQ==", null));

            if (editable != null) {
                CharSequence seq = a0.LJJZZI(editable);

                if (seq != null) {
                    // Example: an empty field gives length 0 and true; a field holding "a" gives
                    // length 1 and false, so the action passes on.
                    consumed = seq.length() == 0;
                } else {
                    consumed = false;
                }
            }
        }

        return consumed;
    }

}
