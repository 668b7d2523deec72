/*
 * Mutable holder for a running job and a loading dialog. reset calls LIZ(null) on the job,
 * dismisses the dialog, clears both references, stamps resetTime with the current wall-clock
 * millis and marks the state inactive.
 */
package app.ui;

import kotlinx.coroutines.JobSupport;

public final class ProfileRecordState {
    public Job job;
    public LoadingDialog3 dialog;
    public boolean isActive;
    public long resetTime;

    public ProfileRecordState() {
        super();
    }

    public final void reset() {
        JobSupport currentJob = this.job;
        if(currentJob != null) {
            currentJob.LIZ(null);
        }

        this.job = null;
        LoadingDialog3 currentDialog = this.dialog;
        if(currentDialog != null) {
            currentDialog.dismiss();
            DialogUtils4.dismissSafely(currentDialog);
        }

        this.dialog = null;
        this.resetTime = System.currentTimeMillis();
        this.isActive = false;
    }
}
