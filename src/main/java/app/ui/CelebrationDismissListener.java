/*
 * Cancels the action's pending coroutine job when a dialog is dismissed, so the pending work stops
 * with the dialog. When no job is pending, dismissal does nothing.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.story.celebration.entrance.OpenCelebrationCreateAction;

import kotlinx.coroutines.JobSupport;

public final class CelebrationDismissListener implements DialogInterface.OnDismissListener {
    public final OpenCelebrationCreateAction action;

    public CelebrationDismissListener(OpenCelebrationCreateAction action) {
        this.action = action;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        JobSupport job = this.action.pendingTask;
        if (job != null) {
            job.cancel(null);
        }
    }
}
