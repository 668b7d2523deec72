/*
 * Text watcher that asks its dialog to update its count text after each edit of the watched field.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookFeedbackDialog;

public final class FeedbackTextWatcher implements TextWatcher {
    public final PlaybookFeedbackDialog dialog;

    public FeedbackTextWatcher(PlaybookFeedbackDialog playbookFeedbackDialog) {
        this.dialog = playbookFeedbackDialog;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // afterTextChanged runs once the Editable holds the new text, so the count reflects the
        // edit; the before and on-change hooks do nothing.
        this.dialog.updateCountText(editable);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }
}
