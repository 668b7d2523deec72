/*
 * Cancel callback for the loading dialog. When the dialog is cancelled, it cancels the manager's
 * current job, which stops the processing coroutine launched alongside the dialog.
 */
package app.ui;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobSupport;

public final class LoadingDialogCancelListener2 implements PrepareCancelCallback {
    public final OpenStoryBaseManager<Object> manager;

    public LoadingDialogCancelListener2(OpenStoryBaseManager<Object> p0) {
        this.manager = p0;
    }

    @Override
    public final void onCancel(PopupDialog20 dialog) {
        // The job is read when the cancel happens, not at construction; a null cause gives the
        // job's default cancellation.
        JobSupport job = manager.job;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
    }
}
