/*
 * Continuation object that carries the state of a suspended fetchStrategy call on
 * StrategyPreloadTask and re-enters that method when resumed.
 */
package app.ui;

/**
 * StrategyPreloadTask.fetchStrategy 挂起调用的续体。
 */
public final class FetchStrategyContinuation extends SuspendContinuationImpl {

    public Object pendingValue;
    public int label;
    public Object result;
    public final StrategyPreloadTask preloadTask;

    public FetchStrategyContinuation(StrategyPreloadTask preloadTask, CoroutineContinuation<? super FetchStrategyContinuation> continuation) {
        super((CoroutineContinuation<Object>)continuation);
        this.preloadTask = preloadTask;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("StrategyPreloadTask@fa8a.fetchStrategy$1");
        this.result = result;
        // Stores the resume result, sets the sign bit of label, and hands this same object back to
        // fetchStrategy between the trace markers.
        this.label = label | Integer.MIN_VALUE;
        Object obj = preloadTask.fetchStrategy(this);
        TraceLogger.end("StrategyPreloadTask@fa8a.fetchStrategy$1");
        return obj;
    }
}
