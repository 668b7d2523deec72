/*
 * Holds four locks for the forward, media, cover and other preparation stages, along with helpers
 * that cancel them. Elapsed time is measured on the forward lock only. Quiet cancellation touches
 * only held locks and swallows IllegalStateException. cancelAll also resets all four locks after
 * cancelling them.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

public final class ForwardPrepareJobs {
    public final ForwardLock forwardJob = new ForwardLock();
    public final ForwardLock mediaJob = new ForwardLock();
    public final ForwardLock coverJob = new ForwardLock();
    public final ForwardLock otherJob = new ForwardLock();

    public final long getElapsedMillis() {
        return this.forwardJob.elapsed(TimeUnit.MILLISECONDS);
    }

    public final void cancelMediaJob() {
        JobCancelUtils.cancelQuietly(this.mediaJob);
    }

    public final void cancelMediaJobStrict() {
        // The strict variant is the inverse of the quiet one: it acts only when the media lock is
        // not held, forces cancellation and ignores IllegalStateException.
        if (!this.mediaJob.held) {
            try {
                this.mediaJob.forceCancel();
            } catch (IllegalStateException unused) {
            }
        }
    }

    public final void cancelCoverJob() {
        JobCancelUtils.cancelQuietly(this.coverJob);
    }

    public final void cancelAllQuietly() {
        JobCancelUtils.cancelQuietly(this.forwardJob);
        JobCancelUtils.cancelQuietly(this.mediaJob);
        JobCancelUtils.cancelQuietly(this.coverJob);
        JobCancelUtils.cancelQuietly(this.otherJob);
    }

    public final void cancelAll() {
        cancelAllQuietly();
        this.forwardJob.reset();
        this.mediaJob.reset();
        this.coverJob.reset();
        this.otherJob.reset();
    }
}
