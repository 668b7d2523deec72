/*
 * Holds the suspended state of an emit call on an async status collector. On resume it stores the
 * result and calls emit again with itself as the continuation, inside trace markers.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editorpro.aigc.core.handler.BaseAIGCHandler$observeAsyncStatus$1$2", f = "BaseAIGCHandler.kt", l = {97}, m = "emit")
public final class AsyncStatusEmitContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final AsyncStatusCollector collector;

    public AsyncStatusEmitContinuation(AsyncStatusCollector collector, CoroutineContinuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        TraceLogger.begin("BaseAIGCHandler@68c9.observeAsyncStatus$1$2$emit$1");
        this.result = invokeSuspend;
        // Setting the sign bit marks a resume, so emit continues from the saved label
        // rather than restarting.
        this.label |= Integer.MIN_VALUE;
        // Whatever emit returns, including a suspension marker, is handed back unchanged to the
        // resumer.
        Object obj = this.collector.emit(null, this);
        TraceLogger.end("BaseAIGCHandler@68c9.observeAsyncStatus$1$2$emit$1");
        return obj;
    }
}
