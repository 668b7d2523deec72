/*
 * Adapts a coroutine job to a cancellable handle: cancel() cancels the job with no cause.
 */
package app.ui;

public final class CoroutineDisposable implements Disposable6 {
    public final JobHandle job;

    @Override
    public final void cancel() {
        this.job.cancel(null);
    }

    public CoroutineDisposable(Job2 job2) {
        this.job = job2;
    }
}
