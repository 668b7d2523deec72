/*
 * Holds suspension state for IMAccountsChunkProtocol.getResult: the owning protocol, one saved
 * object slot, the last delivered result and a label. On resumption invokeSuspend stores the
 * result, flags the label and calls getResult again, passing itself as the continuation so the
 * call can pick up from this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.protocal.IMAccountsChunkProtocol;

@SuspendDebugInfo(
  c = "com.ss.android.ugc.aweme.im.protocal.IMAccountsChunkProtocol",
  f = "IMAccountsChunkProtocol.kt",
  l = {
    41
  },
  m = "getResult"
)
public final class IMAccountsChunkProtocolGetResultContinuation extends SuspendContinuationImpl {
  public Object L$0;

  public Object result;

  public int label;

  public final IMAccountsChunkProtocol this$0;

  public IMAccountsChunkProtocolGetResultContinuation(
    IMAccountsChunkProtocol protocol,
    Continuation<? super IMAccountsChunkProtocolGetResultContinuation> continuation) {
    super((Continuation) continuation);
    this.this$0 = protocol;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    // The trace span opens before the result is stored and closes after getResult returns, so it
    // covers the whole resumed step; the value from getResult is handed back unchanged.
    TraceLogger.begin("IMAccountsChunkProtocol@7f7c.getResult$1");
    this.result = $result;
    // sign bit marks the call as a resumption
    this.label |= 1 << 31;
    $result = this.this$0.getResult(null, this);
    TraceLogger.end("IMAccountsChunkProtocol@7f7c.getResult$1");
    return $result;
  }
}
