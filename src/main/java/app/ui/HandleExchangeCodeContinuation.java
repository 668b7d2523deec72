/*
 * Continuation for the handler's handleExchangeCodeForTokens call. On resume it stores the result,
 * sets the sign bit of label, and calls that method again with 0, four nulls and itself, returning
 * what the call returns. The extra, extraState and tokenCode fields are public and mutable but are
 * not written here.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.amazon.AmazonLoginHandler", f = "AmazonLoginHandler.kt", l = {171}, m = "handleExchangeCodeForTokens")
public final class HandleExchangeCodeContinuation extends SuspendContinuationImpl {
  
  public Object extra;
  
  public int extraState;
  
  public final AmazonLoginHandler handler;
  
  public Object result;
  
  public int label;
  
  public Object tokenCode;
  
  public HandleExchangeCodeContinuation(AmazonLoginHandler paramAmazonLoginHandler, Continuation<? super HandleExchangeCodeContinuation> paramContinuation) {
    super((Continuation)paramContinuation);
    this.handler = paramAmazonLoginHandler;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject) {
    TraceLogger.begin("AmazonLoginHandler@ccef.handleExchangeCodeForTokens$1");
    this.result = paramObject;
    label |= Integer.MIN_VALUE;
    paramObject = handler.handleExchangeCodeForTokens(0, null, null, null, null, this);
    TraceLogger.end("AmazonLoginHandler@ccef.handleExchangeCodeForTokens$1");
    return paramObject;
  }
}
