/*
 * Continuation object for MessageSender4.retrySendMessages. Each resume records the incoming value
 * in result, flags the label and calls retrySendMessages again with four null arguments and
 * itself, returning its outcome.
 */
package app.ui;

public final class RetrySendMessagesContinuation extends SuspendContinuationImpl {
    /**
     * None of these fields is written in this class; only result and label change on resume.
     */
    public Object batch;
    public ImRequestDispatcher center;
    public SendChannel channel;
    public Object messages;
    public Object result;
    public final MessageSender4 sender;
    public DelegatingImContext session;
    public Object tempResult;
    public int label;

    public RetrySendMessagesContinuation(MessageSender4 messageSender, CoroutineContinuation<? super RetrySendMessagesContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.sender = messageSender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SendMsgUseCase$Companion@d6fc.retrySendMessages$1");
        this.result = obj;
        // Sign bit marks this call as a resumption of the continuation.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.sender.retrySendMessages(null, null, null, null, this);
        TraceLogger.end("SendMsgUseCase$Companion@d6fc.retrySendMessages$1");
        return outcome;
    }
}
