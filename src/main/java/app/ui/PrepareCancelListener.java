/*
 * Dialog cancel handler for preparation. It cancels the controller's prepare job and all held
 * stage locks, then reports CANCEL to the tracker. Unlike the error path, it leaves the dialogs
 * and the deferred job alone.
 */
package app.ui;

import kotlinx.coroutines.JobSupport;

public final class PrepareCancelListener implements ActionCallback {
    public final ForwardPrepareController controller;

    public PrepareCancelListener(ForwardPrepareController forwardPrepareController) {
        this.controller = forwardPrepareController;
    }

    @Override
    public final void onCancel(BaseDialog baseDialog) {
        JobSupport job = this.controller.prepareJob;
        if (job != null) {
            job.cancel(null);
        }
        this.controller.prepareJobs.cancelAllQuietly();
        ForwardTracker.report(this.controller.tracker, TrackStatus.CANCEL, null, null, null, 14);
    }
}
