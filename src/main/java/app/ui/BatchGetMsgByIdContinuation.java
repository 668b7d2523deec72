/*
 * Holds the suspended state of a batch get-messages-by-id call and resumes it. invokeSuspend
 * stores the resumed value and marks the state as resuming. It then re-enters batchGetMsgById on
 * its fetcher, inside a trace section, with this object as the continuation.
 */
package app.ui;

@CoroutineMetadata(c = "com.bytedance.im.core.internal.link.usecase.getmsgbyid.GetMsgByIdUseCase", f = "GetMsgByIdUseCase.kt", l = {78, 99}, m = "batchGetMsgById")
public final class BatchGetMsgByIdContinuation
        extends SuspendContinuationImpl {
    public Object ids;
    public Object messageKeys;
    public Object conversationKey;
    public ContentUpdateCallback callback;
    public long startTime;
    public int count;
    public Object result;
    public int label;
    public final GetMsgByIdUseCase fetcher;

    public BatchGetMsgByIdContinuation(GetMsgByIdUseCase fetcher, Continuation continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("GetMsgByIdUseCase@8fc2.batchGetMsgById$1");
        Object result = object;
        this.result = result;
        // Setting the top bit of label is the coroutine convention telling the callee it is
        // resuming rather than starting fresh.
        this.label |= 0x80000000;
        Object outcome = this.fetcher.batchGetMsgById(null, 0, null, null, null, this);
        TraceSection.end("GetMsgByIdUseCase@8fc2.batchGetMsgById$1");
        return outcome;
    }
}
