/*
 * Suspension state for SingleInboxMessageReceiveBuffer's inbox page processing, bound to one
 * buffer through this$0. Sixteen object slots, two ints and three longs keep the method's locals
 * across its suspension points. invokeSuspend stores the resumed value in extra2 and re-enters
 * processInboxPage. It returns the suspension marker unchanged, or a finished value boxed as
 * Result2.
 */
package app.ui;

@CoroutineDebugInfo(
        c = "com.bytedance.im.core.internal.receivebuffer.SingleInboxMessageReceiveBuffer",
        f = "SingleInboxMessageReceiveBuffer.kt",
        l = {
                466, 487, 522, 1653, 629, 631, 673, 674, 676
        },
        m = "processGetByUserData-gIAlu-s"
)
public final class ProcessGetByUserDataContinuation extends SuspendContinuationImpl {

    public ReceiveAggregateCollector L$0;

    public Object L$1;

    public Object L$2;

    public Object L$3;

    public InboxPageData L$4;

    public Object L$5;

    public Object L$6;

    public Object L$7;

    public Object L$8;

    public Object L$9;

    public InboxCursorState L$10;

    public Object L$11;

    public Object L$12;

    public Object L$13;

    public Object L$14;

    public Object L$15;

    public int I$0;

    public int I$1;

    public long J$0;

    public long J$1;

    public long J$2;

    public Object extra2;

    public int label;

    public final SingleInboxMessageReceiveBuffer this$0;

    public ProcessGetByUserDataContinuation(SingleInboxMessageReceiveBuffer buffer, CoroutineContinuation<? super ProcessGetByUserDataContinuation> completion) {
        super(completion);
        this.this$0 = buffer;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("SingleInboxMessageReceiveBuffer@ad98.processGetByUserData$1");
        this.extra2 = value;
        // The sign bit makes processInboxPage treat the call as a resume and take its state from
        // this object rather than from the null argument.
        this.label |= Integer.MIN_VALUE;
        value = this.this$0.processInboxPage(null, this);
        // A pending call returns the marker itself; only a finished value is wrapped in Result2.
        if (value == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            Object suspended = value;

            TraceLogger.end("SingleInboxMessageReceiveBuffer@ad98.processGetByUserData$1");
            return suspended;
        } else {
            Result2 boxed = Result2.box_impl(value);
            TraceLogger.end("SingleInboxMessageReceiveBuffer@ad98.processGetByUserData$1");
            return boxed;
        }
    }
}
