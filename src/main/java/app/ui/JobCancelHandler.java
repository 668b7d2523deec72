/*
 * Calls LIZ with null on the held job when cancelJob runs; the dialog argument is unused, and a
 * null job makes this a no-op.
 */
package app.ui;

import X._0nDU;

public final class JobCancelHandler implements ActionCallback49 {
    public final _0nDU job;

    public JobCancelHandler(_0nDU job) {
        this.job = job;
    }

    @Override
    public final void cancelJob(BaseDialog3 dialog) {
        _0nDU targetJob = this.job;
        if (targetJob != null) {
            targetJob.LIZ(null);
        }
    }
}
