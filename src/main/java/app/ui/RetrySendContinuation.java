/*
 * Continuation object for SendMessageUseCase.resendFromColdStart: it keeps the message, send
 * context and a conversation result across suspension points. On resume it stores the incoming
 * value, sets label's top bit and re-enters the method with itself. A suspended marker is passed
 * back unchanged, and any other value is wrapped with Result2.box_impl.
 */
package app.ui;

@CoroutineMetadata(c = "com.bytedance.im.core.internal.link.usecase.sendmsg.SendMsgUseCase", f = "SendMsgUseCase.kt", l = {
        162, 181, 190
}, m = "retrySendMessageFromColdStart-0E7RQCE")
public final class RetrySendContinuation extends SuspendContinuationImpl {
  public Object cachedValue;
  public Conversation3 cachedResult;
  public int label;
  public ChatMessage4 message;
  public SendContext sendContext;
  public final SendMessageUseCase useCase;

  public RetrySendContinuation(SendMessageUseCase sendMessageUseCase, Continuation<? super RetrySendContinuation> continuation) {
    super((Continuation) continuation);
    this.useCase = sendMessageUseCase;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceSection.begin("SendMsgUseCase@4b94.retrySendMessageFromColdStart$1");
    this.cachedValue = obj;
    this.label |= Integer.MIN_VALUE;
    Object object = this.useCase.resendFromColdStart(null, null, this);
    // The reference comparison keeps the suspended marker from being boxed as a result.
    if (object == CoroutineSingletons.getCoroutineSuspended()) {
      TraceSection.end("SendMsgUseCase@4b94.retrySendMessageFromColdStart$1");
      return object;
    }
    Result2 result = Result2.box_impl(object);
    TraceSection.end("SendMsgUseCase@4b94.retrySendMessageFromColdStart$1");
    return result;
  }
}
