/*
 * Feedback callback that runs the more-dialog's optional onSecondAction on success. Failures are
 * ignored, and the result value is never read.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.more.PlaybookEditorMoreDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MoreDialogSecondCallback implements UserFeedbackCallback {
    public final PlaybookEditorMoreDialog dialog;

    @Override
    public final void onFailed(Throwable th) {
    }

    @Override
    public final void onSuccess(Object obj) {
        // Read into a local so the null check and the call see the same reference; when no action
        // is set, success does nothing.
        Function0<Unit> function0 = this.dialog.onSecondAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public MoreDialogSecondCallback(PlaybookEditorMoreDialog playbookEditorMoreDialog) {
        this.dialog = playbookEditorMoreDialog;
    }
}
