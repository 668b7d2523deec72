/*
 * A Runnable that starts one session. It calls the deduplicator's sessionFunction with the key and
 * a DeduplicateSessionCallback, which later receives the produced value, schedules cleanup and
 * publishes the value to the session's result. The call is wrapped in trace markers.
 */
package app.ui;

public final class DeduplicateSessionTask implements Runnable {
    public final Deduplicator<Object, Object> deduplicator;
    public final Object key;
    public final DeduplicateResult<Object> result;

    public DeduplicateSessionTask(Deduplicator<Object, Object> deduplicator, Object obj, DeduplicateResult<Object> deduplicateResult) {
        this.deduplicator = deduplicator;
        this.key = obj;
        this.result = deduplicateResult;
    }

    @Override
    public final void run() {
        TraceHelper.begin("Deduplicate@5cf3.newSession$task$1");
        try {
            Deduplicator<Object, Object> deduplicator = this.deduplicator;
            deduplicator.sessionFunction.invoke(this.key, new DeduplicateSessionCallback(deduplicator, this.key, this.result));
        } catch (Throwable th) {
            // Only throwables that ExceptionFilter does not handle escape, and the end marker is
            // then skipped.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceHelper.end("Deduplicate@5cf3.newSession$task$1");
    }
}
