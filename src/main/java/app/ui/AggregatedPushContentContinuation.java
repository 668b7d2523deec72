/*
 * Holds the state of PushAggregator.aggregatePending while that method is suspended. The L$, J$
 * and I$ fields keep its locals, result receives the value it resumes with, and label records
 * where to continue. When the awaited work finishes, invokeSuspend stores the value, flags the
 * call as a resume and calls aggregatePending again with this same object. Begin and end trace
 * marks wrap that call.
 */
package app.ui;

/* compiled from: IMAlveVexContentProvider.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.push.impl.alvevex.workflow.IMAlveVexContentProvider", f = "IMAlveVexContentProvider.kt", l = {413}, m = "buildAggregatedPushContent")
public final class AggregatedPushContentContinuation extends SuspendContinuationImpl {
    public long J$0;
    public Object L$0;
    public Object L$1;
    public AlveVexContent L$2;
    public Object L$3;
    public Object L$4;
    public ChatMessage4 L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public int I$0;
    public Object result;
    public int label;
    public final PushAggregator this$0;

    public AggregatedPushContentContinuation(PushAggregator pushAggregator, Continuation<? super AggregatedPushContentContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = pushAggregator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMAlveVexContentProvider@5f7d.buildAggregatedPushContent$1");
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption of this continuation rather
        // than a fresh call, following the usual Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        Object buildAggregatedPushContent = this.this$0.aggregatePending(this);
        TraceLogger.end("IMAlveVexContentProvider@5f7d.buildAggregatedPushContent$1");
        return buildAggregatedPushContent;
    }
}
