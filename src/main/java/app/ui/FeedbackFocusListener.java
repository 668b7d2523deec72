/*
 * Keeps the cursor of the feedback dialog's input field in step with focus. On gaining focus it
 * shows the cursor and moves the caret to the end of the current text; on losing focus it hides
 * the cursor. The dialog's inputEditText field is re-read before each use, and each step is
 * skipped when it is null.
 */
package app.ui;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookFeedbackDialog;

public final class FeedbackFocusListener implements View.OnFocusChangeListener {
    public final PlaybookFeedbackDialog dialog;

    public FeedbackFocusListener(PlaybookFeedbackDialog playbookFeedbackDialog) {
        this.dialog = playbookFeedbackDialog;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            TextView textView = this.dialog.inputEditText;
            if (textView != null) {
                textView.setCursorVisible(true);
            }
            EditText editText = this.dialog.inputEditText;
            if (editText != null) {
                // The text is read through EditTextHooks rather than directly, and a null result
                // leaves the caret where it was.
                Editable editTextText = EditTextHooks.getEditTextText(editText, new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GxEhOUcCM/MYEStRVPIPHo9XaOFpkpT4ZplCMR0=", null));
                if (editTextText != null) {
                    int length = editTextText.length();
                    EditText editText2 = this.dialog.inputEditText;
                    if (editText2 != null) {
                        // Selecting at the length puts the caret after the last character; for
                        // example, the text "abc" gives setSelection(3).
                        editText2.setSelection(length);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        TextView textView2 = this.dialog.inputEditText;
        if (textView2 != null) {
            textView2.setCursorVisible(false);
        }
    }
}
