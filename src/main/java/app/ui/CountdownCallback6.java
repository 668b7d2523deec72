/*
 * Per-part listener that counts down a shared AtomicInteger for a BatchPrefetchJob. Several
 * instances share one counter. Each success or error decrements it, and errors are recorded on the
 * job. Whichever call brings the count to zero or below calls the job's resultListener.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicInteger;

public final class CountdownCallback6 implements PreviewResultListener {
    public final BatchPrefetchJob task;
    public final AtomicInteger latch;

    public CountdownCallback6(BatchPrefetchJob batchPrefetchJob, AtomicInteger remaining) {
        this.task = batchPrefetchJob;
        this.latch = remaining;
    }

    @Override
    public void onSuccess() {
        BatchPrefetchJob job = this.task;
        // Only the last finished part reports the overall result
        if (this.latch.decrementAndGet() <= 0) {
            String lastError = job.error;
            if (lastError != null) {
                job.resultListener.onFail(job, lastError);
                return;
            }
            job.resultListener.onSuccess(job);
        }
    }

    @Override
    public void onError(String error) {
        BatchPrefetchJob job = this.task;
        // Overwrites any earlier error, so only the latest error reaches onFail.
        job.error = error;
        // Example: with a counter of 3, the calls success, error "x", success make the third call
        // see 0 and call onFail(job, "x").
        if (this.latch.decrementAndGet() <= 0) {
            String lastError = job.error;
            if (lastError == null) {
                job.resultListener.onSuccess(job);
                return;
            }
            job.resultListener.onFail(job, lastError);
        }
    }
}
