/*
 * Holds a coroutine job that starts as one built by JobCanceller2.create. refreshJob swaps in the
 * subclass's createJob result only when the current job is no longer active, so an active job is
 * never replaced.
 */
package app.ui;

import kotlinx.coroutines.JobSupport;

public abstract class AbstractJobHolder {

    public static final int DEFAULT_KIND = 0;
    public long timeoutMillis = 2150L;

    public Job2 job;

    public abstract LaunchedJob createJob();

    public AbstractJobHolder() {
        JobSupport jobSupport = JobCanceller2.create();
        jobSupport.LIZ(null);
        this.job = jobSupport;
    }

    public final void refreshJob() {
        if (!this.job.isActive()) {
            this.job = createJob();
        }
    }
}
