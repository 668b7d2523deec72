/*
 * Continuation for the handler's exchangeCodeForTokens call. On resume it stores the result, sets
 * the sign bit of label, and calls that method again with null arguments and itself, returning
 * what the call returns. Trace markers bracket the call.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.amazon.AmazonLoginHandler", f = "AmazonLoginHandler.kt", l = {281}, m = "exchangeCodeForTokens")
public final class ExchangeCodeForTokensContinuation extends SuspendContinuationImpl {
  
  public final AmazonLoginHandler handler;
  
  public int label;
  
  public Object result;
  
  public ExchangeCodeForTokensContinuation(AmazonLoginHandler paramAmazonLoginHandler, Continuation<? super ExchangeCodeForTokensContinuation> paramContinuation) {
    super((Continuation)paramContinuation);
    this.handler = paramAmazonLoginHandler;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject) {
    TraceLogger.begin("AmazonLoginHandler@ccef.exchangeCodeForTokens$1");
    this.result = paramObject;
    label |= Integer.MIN_VALUE;
    paramObject = handler.exchangeCodeForTokens(null, null, this);
    TraceLogger.end("AmazonLoginHandler@ccef.exchangeCodeForTokens$1");
    return paramObject;
  }
}
