/*
 * Task continuation that, once the preceding task finishes, reports the auth action for its
 * context and resumes the waiting continuation with Unit, all inside a trace section.
 */
package app.ui;

import kotlin.Unit;

public final class FlushCookieHook<TTaskResult, TContinuationResult> implements TaskContinuation {
    public final AuthContext authContext;
    public final ContinuationHandle<Unit> continuation;
    public final long startTime;

    public FlushCookieHook(long startTime, AuthContext authContext, CancellableHandle continuation) {
        this.startTime = startTime;
        this.authContext = authContext;
        this.continuation = continuation;
    }

    @Override
    public final Object then(PendingTask task) {
        TraceLogger.begin("FlushCookieHook@8c91.run$2$1");
        AccountAuthReporter.reportAuthContextAction("FlushCookieHook", Long.valueOf(this.startTime), this.authContext);
        // Resuming releases the waiting caller; the preceding task's result is ignored and Unit is
        // returned instead.
        ContinuationHandle<Unit> cont = this.continuation;
        Unit unit = Unit.INSTANCE;
        ResultBox.constructor_impl(unit);
        cont.resumeWith(unit);
        TraceLogger.end("FlushCookieHook@8c91.run$2$1");
        return unit;
    }
}
