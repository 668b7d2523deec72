/*
 * Click listener that closes its feedback dialog on every click by calling close with the argument
 * 1. It keeps a reference to the dialog for as long as the listener is attached.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookFeedbackDialog;

public final class FeedbackCloseClickListener implements View.OnClickListener {
    public final PlaybookFeedbackDialog dialog;

    public FeedbackCloseClickListener(PlaybookFeedbackDialog playbookFeedbackDialog) {
        this.dialog = playbookFeedbackDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.close(1);
    }
}
