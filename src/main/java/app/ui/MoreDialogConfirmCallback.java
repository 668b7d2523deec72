/*
 * Feedback callback for the editor more-dialog that runs the dialog's onConfirm action on success
 * and ignores failures.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.more.PlaybookEditorMoreDialog;

public final class MoreDialogConfirmCallback implements UserFeedbackCallback {
    public final PlaybookEditorMoreDialog dialog;

    @Override
    public final void onFailed(Throwable th) {
    }

    @Override
    public final void onSuccess(Object obj) {
        ((Boolean) obj).booleanValue();
        // Unlike the optional actions, onConfirm is called with no null check, so it must be set;
        // the result must be a Boolean for the cast above.
        this.dialog.onConfirm.invoke();
    }

    public MoreDialogConfirmCallback(PlaybookEditorMoreDialog playbookEditorMoreDialog) {
        this.dialog = playbookEditorMoreDialog;
    }
}
