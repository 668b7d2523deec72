/*
 * Holds the state of PushAggregator.buildPushContentForMessage across its suspensions. The L$, J$
 * and I$ fields keep that method's locals, result takes the value delivered on resume, and label
 * records which suspension point to continue from. invokeSuspend stores the value, flags the
 * resume and re-enters buildPushContentForMessage with this object, wrapping the call in trace
 * begin and end marks.
 */
package app.ui;

/* compiled from: IMAlveVexContentProvider.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.push.impl.alvevex.workflow.IMAlveVexContentProvider", f = "IMAlveVexContentProvider.kt", l = {242, 272}, m = "buildPushContentForMessage$im_push_impl_release")
public final class PushMessageContentContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public AlveVexContent L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public long J$0;
    public int I$0;
    public Object result;
    public int label;
    public final PushAggregator this$0;

    public PushMessageContentContinuation(PushAggregator pushAggregator, Continuation<? super PushMessageContentContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = pushAggregator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMAlveVexContentProvider@5f7d.buildPushContentForMessage$1");
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption of this continuation rather
        // than a fresh call, following the usual Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        Object buildPushContentForMessage = this.this$0.buildPushContentForMessage(null, 0L, this);
        TraceLogger.end("IMAlveVexContentProvider@5f7d.buildPushContentForMessage$1");
        return buildPushContentForMessage;
    }
}
