/*
 * Continuation object for SendMessageUseCase.getResponseFromNetworkRequest: it holds the message,
 * request and send context across suspension, and on resume stores the incoming result, sets
 * label's top bit and calls the method again, returning whatever it returns.
 */
package app.ui;

@CoroutineMetadata(c = "com.bytedance.im.core.internal.link.usecase.sendmsg.SendMsgUseCase", f = "SendMsgUseCase.kt", l = 452, m = "getResponseFromNetworkRequest")
public final class NetworkRequestContinuation extends SuspendContinuationImpl {
  public Object cachedResult;
  public int label;
  public ChatMessage4 message;
  public FetchRequest request;
  public SendContext sendContext;
  public final SendMessageUseCase useCase;

  public NetworkRequestContinuation(SendMessageUseCase sendMessageUseCase, Continuation<? super NetworkRequestContinuation> continuation) {
    super((Continuation) continuation);
    this.useCase = sendMessageUseCase;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceSection.begin("SendMsgUseCase@4b94.getResponseFromNetworkRequest$1");
    this.cachedResult = obj;
    this.label |= Integer.MIN_VALUE;
    // The other arguments are null, so only this object carries the call's state.
    Object object = this.useCase.getResponseFromNetworkRequest(null, null, null, this);
    TraceSection.end("SendMsgUseCase@4b94.getResponseFromNetworkRequest$1");
    return object;
  }
}
