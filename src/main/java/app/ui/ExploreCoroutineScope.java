/*
 * Coroutine scope whose context joins a long-lived supervisor job with a replaceable scope job
 * built on it. resetScopeJob can therefore cancel work tied to the current scope job without
 * replacing the supervisor.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

public final class ExploreCoroutineScope implements CoroutineScope2 {
    public final CoroutineContext coroutineContext;
    public CoroutineContextHolder2 scopeJob;
    public final SupervisorJob2 supervisorJob;

    public ExploreCoroutineScope() {
        this(0);
    }

    /**
     * The int argument is ignored, so both the no-argument and the int constructors use
     * CoroutineDispatchers.MAIN.
     */
    public ExploreCoroutineScope(int i) {
        this(CoroutineDispatchers.MAIN);
    }

    public final void resetScopeJob() {
        // The old job is cancelled before the new one is installed on the same supervisor, so
        // later getCoroutineContext calls pick up the new job.
        this.scopeJob.cancel(null);
        this.scopeJob = new CoroutineContextHolder2(this.supervisorJob);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        SupervisorJob2 supervisorJob2 = this.supervisorJob;
        CoroutineContext coroutineContext = this.coroutineContext;
        return CoroutineContexts.withJob(supervisorJob2, coroutineContext).plus(this.scopeJob);
    }

    public ExploreCoroutineScope(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
        this.supervisorJob = JobCanceller2.createJob();
        this.scopeJob = new CoroutineContextHolder2(this.supervisorJob);
    }
}
