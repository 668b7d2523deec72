/*
 * Holds the suspended state of handling a get-messages-by-id response. The sequence id, response,
 * inbox type, retry count and callback are kept in fields. invokeSuspend stores the resumed value,
 * marks the state as resuming and re-enters handleResponse on its fetcher with this object as
 * continuation.
 */
package app.ui;

@CoroutineMetadata(c = "com.bytedance.im.core.internal.link.usecase.getmsgbyid.GetMsgByIdUseCase", f = "GetMsgByIdUseCase.kt", l = {157}, m = "handleResponse")
public final class GetMsgByIdResponseContinuation
        extends SuspendContinuationImpl {
    public long startTime;
    public long sequenceId;
    public MsgResponse response;
    public int inboxType;
    public int retryCount;
    public Object messageKeys;
    public Object conversationKey;
    public ContentUpdateCallback callback;
    public Object result;
    public int label;
    public final GetMsgByIdUseCase fetcher;

    public GetMsgByIdResponseContinuation(GetMsgByIdUseCase fetcher, Continuation continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("GetMsgByIdUseCase@8fc2.handleResponse$1");
        Object result = object;
        this.result = result;
        // The top bit of label flags to handleResponse that this is a resumption.
        this.label |= 0x80000000;
        Object outcome = this.fetcher.handleResponse(null, 0, null, 0L, null, 0L, 0, this);
        TraceSection.end("GetMsgByIdUseCase@8fc2.handleResponse$1");
        return outcome;
    }
}
