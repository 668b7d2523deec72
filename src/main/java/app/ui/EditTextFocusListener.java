/*
 * Reacts to index selection events by moving focus between the host scene's two mention inputs.
 * Selection shows the scene's actions through their visibility callback and then focuses whichever
 * input is visible. It drops stale mention spans from that input and puts the cursor after its
 * text. Reselection clears focus from both inputs and hides the actions. The shared flag
 * pendingSubmit is set to true on selection and false on reselection.
 */
package app.ui;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

public final class EditTextFocusListener implements IndexListener2 {
    public final MentionInputScene host;

    @Override
    public final void onItemIdle(int i) {
    }

    @Override
    public final void onItemReselected(int i) {
        // Both inputs are cleared, because focus may be on either one.
        View inputView = this.host.getInputView();
        if (inputView != null) {
            inputView.clearFocus();
        }
        View secondaryInput = this.host.getSecondaryInput();
        if (secondaryInput != null) {
            secondaryInput.clearFocus();
        }
        ((VisibilityCallback) this.host.getActions()).visibilityCallback.invoke(Boolean.valueOf(false));
        // Reset after the actions are hidden, so a later selection must set it again.
        this.host.pendingSubmit = false;
    }

    @Override
    public final void onItemSelected(int i) {
        Integer num;
        // When the host is not visible the event is ignored, and pendingSubmit keeps its old
        // value.
        if (this.host.isVisible()) {
            ((VisibilityCallback) this.host.getActions()).visibilityCallback.invoke(Boolean.valueOf(true));
            boolean z = true;
            View view = this.host.getInputView();
            // Visibility 0 is View.VISIBLE; a missing or hidden primary input skips the whole
            // primary block.
            if (view == null || view.getVisibility() != 0) {
                z = false;
            }
            if (z) {
                View inputView = this.host.getInputView();
                if (inputView != null) {
                    inputView.requestFocus();
                }
                MentionEditText inputEditor = this.host.getInputView();
                if (inputEditor != null) {
                    // Stale spans are removed before the cursor is placed, so the text length read
                    // below matches what remains.
                    inputEditor.removeStaleMentionSpans();
                }
                // The input is read from the host again rather than reused, so each null check
                // covers its own lookup.
                EditText inputView2 = (EditText) this.host.getInputView();
                if (inputView2 != null) {
                    MentionItemView input = this.host.getInputView();
                    if (input == null) {
                        num = null;
                    } else {
                        // The editable text is fetched through a helper that takes a certificate
                        // object; a null result leaves num null.
                        Editable editableText = AnimatorSetListener21.getEditableText(input, new PrivacyCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOuhdpbF1SbwsUxMXXUeowuwWHRLEUQJ7nth+wOGTW3757vAAtVTxsme0w==", null));
                        if (editableText == null) {
                            num = null;
                        } else {
                            num = Integer.valueOf(editableText.length());
                        }
                    }
                    // Move the cursor to the end of the current text
                    inputView2.setSelection(num != null ? num.intValue() : 0);
                }
            }
            // The secondary input is handled only when the placeholder view exists and is visible
            // (0). This check does not depend on the primary block, so both inputs may ask for
            // focus in one call.
            View value = (View) this.host.placeholderView.getValue();
            if (value != null && value.getVisibility() == 0) {
                View secondaryInput = this.host.getSecondaryInput();
                if (secondaryInput != null) {
                    secondaryInput.requestFocus();
                }
                MentionEditText secondaryEditor = this.host.getSecondaryInput();
                if (secondaryEditor != null) {
                    secondaryEditor.removeStaleMentionSpans();
                }
                EditText secondaryInput2 = (EditText) this.host.getSecondaryInput();
                if (secondaryInput2 != null) {
                    MentionItemView input2 = this.host.getSecondaryInput();
                    if (input2 == null) {
                        num = null;
                    } else {
                        // Same certificate and lookup as for the primary input; num is recomputed
                        // here, so no value from the primary block leaks in.
                        Editable editableText2 = AnimatorSetListener21.getEditableText(input2, new PrivacyCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOuhdpbF1SbwsUxMXXUeowuwWHRLEUQJ7nth+wOGTW3757vAAtVTxsme0w==", null));
                        if (editableText2 == null) {
                            num = null;
                        } else {
                            num = Integer.valueOf(editableText2.length());
                        }
                    }
                    // 0 is the fallback cursor position when no text length is available.
                    int i2 = 0;
                    if (num != null) {
                        i2 = num.intValue();
                    }
                    secondaryInput2.setSelection(i2);
                }
            }
            // Set whenever the host was visible, even if neither input got focus.
            this.host.pendingSubmit = true;
        }
    }

    public EditTextFocusListener(MentionInputScene mentionInputScene) {
        this.host = mentionInputScene;
    }
}
