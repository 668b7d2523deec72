/*
 * Continuation that reports the auth action for its context under its own entry point name, then
 * resumes the waiting continuation with Unit, all inside a trace section.
 */
package app.ui;

import kotlin.Unit;

public final class RefreshAwemeUserHook<TTaskResult, TContinuationResult> implements TaskContinuation {
    public final AuthContext authContext;
    public final ContinuationHandle<Unit> continuation;
    public final long startTime;

    public RefreshAwemeUserHook(long startTime, AuthContext authContext, CancellableHandle continuation) {
        this.startTime = startTime;
        this.authContext = authContext;
        this.continuation = continuation;
    }

    @Override
    public final Object then(PendingTask task) {
        TraceLogger.begin("RefreshAwemeUserHook@a92e.run$2$1");
        AccountAuthReporter.reportAuthContextAction("RefreshAwemeUserHook", Long.valueOf(this.startTime), this.authContext);
        // Reporting comes first, so the event is already recorded even if resuming the next step
        // throws.
        ContinuationHandle<Unit> cont = this.continuation;
        Unit unit = Unit.INSTANCE;
        ResultBox.constructor_impl(unit);
        cont.resumeWith(unit);
        TraceLogger.end("RefreshAwemeUserHook@a92e.run$2$1");
        return unit;
    }
}
