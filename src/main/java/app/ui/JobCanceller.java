/*
 * Cancels the stored job when it is active, then clears the reference in every case. A second
 * cancel call therefore finds no job and does nothing.
 */
package app.ui;

import kotlinx.coroutines.JobSupport;

public final class JobCanceller implements Cancellable {
    public LaunchedJob job;
    public final CoroutineScope2 scope;

    public JobCanceller(CoroutineScope2 coroutineScope) {
        this.scope = coroutineScope;
    }

    @Override
    public final void cancel() {
        JobSupport current = this.job;
        if (current != null && current.isActive()) {
            JobSupport running = this.job;
            if (running != null) {
                running.LIZ(null);
            }
        }
        this.job = null;
    }
}
