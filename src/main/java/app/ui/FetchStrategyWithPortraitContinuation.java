/*
 * Continuation object for a suspended fetchStrategyWithUserPortrait call; the task it resumes is
 * fixed at construction.
 */
package app.ui;

/**
 * StrategyPreloadTask.fetchStrategyWithUserPortrait 挂起调用的续体。
 */
public final class FetchStrategyWithPortraitContinuation extends SuspendContinuationImpl {

    public Object pendingValue;
    public int label;
    public Object result;
    public final StrategyPreloadTask preloadTask;

    public FetchStrategyWithPortraitContinuation(StrategyPreloadTask preloadTask, CoroutineContinuation<? super FetchStrategyWithPortraitContinuation> continuation) {
        super((CoroutineContinuation<Object>)continuation);
        this.preloadTask = preloadTask;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("StrategyPreloadTask@fa8a.fetchStrategyWithUserPortrait$1");
        this.result = result;
        // The result is stored before the call so it is already on this object when
        // fetchStrategyWithUserPortrait runs again. Label gets its sign bit set, and the trace
        // begin and end bracket the re-entry.
        this.label = label | Integer.MIN_VALUE;
        Object obj = preloadTask.fetchStrategyWithUserPortrait(this);
        TraceLogger.end("StrategyPreloadTask@fa8a.fetchStrategyWithUserPortrait$1");
        return obj;
    }
}
