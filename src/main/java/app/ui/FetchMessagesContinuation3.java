/*
 * Holds the state of a suspended requestRangeMessages call on the use case and re-enters that call
 * when resumed, wrapping it in begin and end trace markers.
 */
package app.ui;

@SuspendMetadata(c = "com.bytedance.im.core.internal.link.usecase.getmsgbyconvrange.GetMsgByConvWithRangeUseCase", f = "GetMsgByConvWithRangeUseCase.kt", m = "fetchMessages", l = {201})
public final class FetchMessagesContinuation3 extends SuspendContinuationImpl {
    public MessageSyncState context;
    public Object result;
    public int stateFlags;
    public final ConversationRangeMessageUseCase useCase;

    public FetchMessagesContinuation3(ConversationRangeMessageUseCase conversationRangeMessageUseCase, SuspendCallback<? super FetchMessagesContinuation3> continuation) {
        super(continuation);
        this.useCase = conversationRangeMessageUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger_2.begin("GetMsgByConvWithRangeUseCase@9cf0.fetchMessages$1");
        this.result = obj;
        // Sets the highest bit of stateFlags and leaves the lower bits as they were before
        // re-entering.
        this.stateFlags |= Integer.MIN_VALUE;
        // Both value arguments are null, so the call takes its working data from this object; its
        // return value is passed straight back.
        Object rangeMessages = this.useCase.requestRangeMessages(null, null, this);
        TraceLogger_2.end("GetMsgByConvWithRangeUseCase@9cf0.fetchMessages$1");
        return rangeMessages;
    }
}
