/*
 * Continuation for the handler's refreshTokensRequest call. On resume it stores the result, sets
 * the sign bit of label, and calls that method again with itself, returning what the call returns,
 * which may be the suspension marker. Trace markers bracket the call.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.amazon.AmazonLoginHandler", f = "AmazonLoginHandler.kt", l = {292}, m = "refreshTokensRequest")
public final class RefreshTokensRequestContinuation extends SuspendContinuationImpl {
  
  public final AmazonLoginHandler handler;
  
  public int label;
  
  public Object result;
  
  public RefreshTokensRequestContinuation(AmazonLoginHandler paramAmazonLoginHandler, Continuation<? super RefreshTokensRequestContinuation> paramContinuation) {
    super((Continuation)paramContinuation);
    this.handler = paramAmazonLoginHandler;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject) {
    TraceLogger.begin("AmazonLoginHandler@ccef.refreshTokensRequest$1");
    this.result = paramObject;
    label |= Integer.MIN_VALUE;
    paramObject = handler.refreshTokensRequest(this);
    TraceLogger.end("AmazonLoginHandler@ccef.refreshTokensRequest$1");
    return paramObject;
  }
}
