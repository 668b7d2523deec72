/*
 * A Runnable that DeduplicateSessionCallback schedules to run cleanDelayMs after a session
 * delivers its value. When run, it asks the Deduplicator to resolve the key with a
 * DeduplicateCleanCallback bound to that session's result, between trace begin and end markers.
 */
package app.ui;

public final class DeduplicateCleanTask implements Runnable {
    public final Deduplicator<Object, Object> deduplicator;
    public final Object key;
    public final DeduplicateResult<Object> result;

    public DeduplicateCleanTask(Deduplicator<Object, Object> deduplicator, Object obj, DeduplicateResult<Object> deduplicateResult) {
        this.deduplicator = deduplicator;
        this.key = obj;
        this.result = deduplicateResult;
    }

    @Override
    public final void run() {
        TraceHelper.begin("Deduplicate@5cf3.scheduleClean$1");
        try {
            Deduplicator<Object, Object> deduplicator = this.deduplicator;
            try {
                // The resolve outcome, whether a success or a caught failure, is wrapped and then
                // discarded.
                ResultCompat.constructor_impl(deduplicator.resolve(this.key, new DeduplicateCleanCallback(this.result)));
            } catch (Throwable e) {
                ResultCompat.constructor_impl(new FailureResult(e));
            }
        } catch (Throwable th) {
            // Throwables that ExceptionFilter does not handle propagate, and the trace end marker
            // is then skipped.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceHelper.end("Deduplicate@5cf3.scheduleClean$1");
    }
}
