/*
 * Completes a feedback submission started by FeedbackSubmitListener: on either outcome it stops
 * the dialog's loading button if present and shows a toast, and only success closes the dialog.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookFeedbackDialog;
import com.ss.android.ugc.tiktok.lite.R;

public final class FeedbackCallback implements UserFeedbackCallback {
    public final PlaybookFeedbackDialog dialog;

    public FeedbackCallback(PlaybookFeedbackDialog playbookFeedbackDialog) {
        this.dialog = playbookFeedbackDialog;
    }

    @Override
    public void onSuccess(Object response) {
        if (this.dialog.loadingButton != null) {
            this.dialog.loadingButton.stopLoading();
        }
        ToastUtils.show(R.string.vbn);
        this.dialog.close(1);
    }

    @Override
    public void onFailed(Throwable t) {
        if (this.dialog.loadingButton != null) {
            this.dialog.loadingButton.stopLoading();
        }
        // On failure close is not called, so the dialog stays up.
        ToastUtils.show(R.string.vbj);
    }
}
